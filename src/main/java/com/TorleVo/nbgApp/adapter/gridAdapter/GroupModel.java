package com.TorleVo.nbgApp.adapter.gridAdapter;

import com.TorleVo.nbgApp.bean.query.JurisdictionItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits a tab's menu entries into the groups its grid shows. Each group keeps the server's order,
 * because the tabs look a tapped entry up by its place in their own lists.
 */
public class GroupModel {
    /** The business tab's two groups: plans and documents, then the inland port. */
    private static final List<String> BUSINESS_IDS = Arrays.asList("800101", "800102", "800103", "800104", "800110", "800111");
    private static final List<String> INLAND_PORT_IDS = Arrays.asList("800105", "800106", "800107", "800108", "800109");

    /**
     * The query tab: one group, in server order.
     */
    public static List<List<JurisdictionItem>> getQueryGroups(List<JurisdictionItem> list) {
        return oneGroup(list);
    }

    /**
     * The job tab: one group, in server order.
     */
    public static List<List<JurisdictionItem>> getJobManagerGroups(int groupCount, int childrenCount, List<JurisdictionItem> list) {
        return oneGroup(list);
    }

    /**
     * The business tab: the entries of BusinessFragment's first list, then those of its second,
     * as it splits them; an empty group is left out and other IDs are dropped.
     */
    public static List<List<JurisdictionItem>> getGroups(int groupCount, int childrenCount, List<JurisdictionItem> list) {
        List<JurisdictionItem> business = new ArrayList<>();
        List<JurisdictionItem> inlandPort = new ArrayList<>();
        for (JurisdictionItem item : list) {
            if (BUSINESS_IDS.contains(item.getID())) {
                business.add(item);
            } else if (INLAND_PORT_IDS.contains(item.getID())) {
                inlandPort.add(item);
            }
        }
        List<List<JurisdictionItem>> groups = new ArrayList<>();
        for (List<JurisdictionItem> group : Arrays.asList(business, inlandPort)) {
            if (!group.isEmpty()) {
                groups.add(group);
            }
        }
        return groups;
    }

    private static List<List<JurisdictionItem>> oneGroup(List<JurisdictionItem> list) {
        List<List<JurisdictionItem>> groups = new ArrayList<>();
        if (!list.isEmpty()) {
            groups.add(new ArrayList<>(list));
        }
        return groups;
    }
}
