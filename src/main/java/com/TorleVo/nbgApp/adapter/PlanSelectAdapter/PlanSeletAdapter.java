/*
 * Turns each PlanSelect into one text row for a selection list. The field shown is chosen by sign,
 * the selection category, and for the ship, yard and location categories also by the activity name
 * string. Each bind attaches a click handler to the row text that passes the view and row position
 * to the listener set through setOnCheckClickListener.
 */
package com.TorleVo.nbgApp.adapter.PlanSelectAdapter;

import android.content.Context;
import android.view.View;

import com.TorleVo.nbgApp.R;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolder;
import com.TorleVo.nbgApp.adapter.adpterUtils.ViewHolderRecyclerAdapter;
import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;

import java.util.List;

/**
 * 计划下拉框参数的统一处理
 */
public class PlanSeletAdapter extends ViewHolderRecyclerAdapter<PlanSelect> {
    /**
     * Only compared with fixed class-name strings. It is a plain name, not a reference to a
     * screen.
     */
    private String activity;
    /**
     * Selects the display case in bindViewDatas and stays fixed for the adapter's lifetime.
     */
    private String sign;
    /**
     * Must be set before any row can be clicked, since onClick calls it directly.
     */
    public OnCheckClickListener mOnCheckClickListener;

    /**
     * Every row uses listitem_check_list, and only its tv_number view is written.
     */
    public PlanSeletAdapter(Context context, List<PlanSelect> list, String sign, String activity) {
        super(context, list, R.layout.listitem_check_list);
        this.sign = sign;
        this.activity = activity;
    }

    /**
     * Fills tv_number for one row according to sign. A sign that matches no case leaves the text
     * as it was.
     */
    @Override
    public void bindViewDatas(ViewHolder holder, PlanSelect planSelect, int position) {
        // The switch on a String compares with equals, so sign must not be null.
        switch (sign) {
            case "选船":
                // Nine listed screens get name, voyage and berth time.
                if (activity.equals("ShipOperationActivity")||
                        activity.equals("InventoryQueryActivity")||
                        activity.equals("ImportDocumentActivity")||
                        activity.equals("TransPortPlanActivity")||
                        activity.equals("DistributionPlanActivity") ||
                        activity.equals("ImportPlanActivity") ||
                        activity.equals("OutPlanActivity") ||
                        activity.equals("OutPortDocumentActivity") ||
                        activity.equals("SteelsUnloadingActivity") ) {
                    holder.setText(R.id.tv_number, "船名：" + planSelect.getSHIP_NAM()
                            + "    航次：" + planSelect.getVOYAGE_NO() +
                            "  靠泊时间" + planSelect.getTO_BERTH_DTE()
                    );
                } else if (activity.equals("ShipmentDetailsActivity") ||
                        activity.equals("FeeSettlementActivity") ||
                        activity.equals("ShipStatisticsActivity")) {
                    // Three screens get the ship name only.
                    holder.setText(R.id.tv_number, "船名：" + planSelect.getSHIP_NAM());
                } else {
                    // Every other screen gets the name plus OUT_VOYAGE, not VOYAGE_NO.
                    holder.setText(R.id.tv_number, "船名：" + planSelect.getSHIP_NAM()+"    航次："+planSelect.getOUT_VOYAGE());
                }
                break;
            case "发货人":
                holder.setText(R.id.tv_number, planSelect.getSETOWNER_NAM());
                break;
            case "进/提货单位":
                holder.setText(R.id.tv_number, planSelect.getGETOWNER_NAM());
                break;
            // Several categories read the same SYS_NAM field, so the server must put the display
            // name there for each of them.
            case "仓库":
                holder.setText(R.id.tv_number, planSelect.getSYS_NAM());
                break;
            case "货名":
                holder.setText(R.id.tv_number, planSelect.getCARGO_NAM());
                break;
            case "规格":
                holder.setText(R.id.tv_number, planSelect.getFORMAT());
                break;
            case "包装":
                holder.setText(R.id.tv_number, planSelect.getC_PKG_KIND_NAM());
                break;
            case "班次":
                holder.setText(R.id.tv_number, planSelect.getCLASS_NAM());
                break;
            case "货种":
                holder.setText(R.id.tv_number, planSelect.getCBOS_KIND_NAM());
                break;
            case "类型":
                holder.setText(R.id.tv_number, planSelect.getSYS_NAM());
                break;
            case "监控区域":
                holder.setText(R.id.tv_number, planSelect.getREGION());
                break;
            case "监控点":
                holder.setText(R.id.tv_number, planSelect.getName());
                break;
            case "提货单位":
                holder.setText(R.id.tv_number, planSelect.getGETGARGO_NAM());
                break;
            case "货主":
                // This category and the settlement-unit category below both show CLIENT_NAM.
                holder.setText(R.id.tv_number, planSelect.getCLIENT_NAM());
                break;
            case "详细监控区域":
                holder.setText(R.id.tv_number, planSelect.getREGION_PATH());
                break;
            case "车队":
                holder.setText(R.id.tv_number, planSelect.getTRUCK_TEAM());
                break;
            case "车牌":
                holder.setText(R.id.tv_number, planSelect.getSYS_NAM());
                break;
            case "库场":
                // ModifyYardActivity shows YARD_LOC_NAM. The two other branches both show
                // YARD_NAM.
                if (activity.equals("ModifyYardActivity")) {
                    holder.setText(R.id.tv_number, planSelect.getYARD_LOC_NAM());
                } else if (activity.equals("ShiftModifyYardActivity")) {
                    holder.setText(R.id.tv_number, planSelect.getYARD_NAM());
                } else {
                    holder.setText(R.id.tv_number, planSelect.getYARD_NAM());
                }
                break;
            case "货位":
                // Two screens get a labelled location text. All others show the bare LOC_NAM.
                if (activity.equals("ModifyYardActivity")) {
                    holder.setText(R.id.tv_number,"货位:  "+planSelect.getYARD_LOC_NAM());
                } else if (activity.equals("ShiftModifyYardActivity")) {
                    holder.setText(R.id.tv_number, "货位:  "+planSelect.getLOC_NAM());
                } else {
                    holder.setText(R.id.tv_number, planSelect.getLOC_NAM());
                }
                break;
            case "进出口":
                holder.setText(R.id.tv_number, planSelect.getInOutPortNam());
                break;
            case "进/提货单":
                holder.setText(R.id.tv_number, planSelect.getInportBillNam());
                break;
            case "内外贸":
                holder.setText(R.id.tv_number, planSelect.getTradeNam());
                break;
            case "计量形式":
                holder.setText(R.id.tv_number, planSelect.getPOUND_NAM());
                break;
            case "计量方式":
                holder.setText(R.id.tv_number, planSelect.getAPOUND_NAM());
                break;
            case "货类":
                holder.setText(R.id.tv_number, planSelect.getSYS_NAM());
                break;
            // The start and end shift selections both use CLASS_NAM, the same as the plain shift
            // case.
            case "开始班次":
            case "结束班次":
                holder.setText(R.id.tv_number, planSelect.getCLASS_NAM());
                break;
            case "计划组号":
                holder.setText(R.id.tv_number, planSelect.getWORK_INFORM_CLASS_GROUP());
                break;
            case "作业区域":
                holder.setText(R.id.tv_number, planSelect.getAREA_NAM());
                break;
            case "货运计划类型":
                holder.setText(R.id.tv_number, planSelect.getWORK_INFORM_NAM());
                break;
            case "业务类别":
                holder.setText(R.id.tv_number, planSelect.getBUSINESS_NAM());
                break;
            case "当班司机":
                holder.setText(R.id.tv_number, planSelect.getWORKER_NAM());
                break;
            case "控制方式":
                holder.setText(R.id.tv_number, planSelect.getCONTROL_MOD_NAM());
                break;
            case "控制类型":
                holder.setText(R.id.tv_number, planSelect.getCONTROL_TYP_NAM());
                break;
            case "结算单位":
                holder.setText(R.id.tv_number, planSelect.getCLIENT_NAM());
                break;
            case "作业过程":
                holder.setText(R.id.tv_number, planSelect.getWORK_PROC_NAM());
                break;
            case "仓储单位":
                holder.setText(R.id.tv_number, planSelect.getDEPT_NAM());
                break;
        }
        // A new handler is attached on every bind and captures that bind's position, so after
        // recycling it reports the row the view now shows.
        holder.setOnClickListener(R.id.tv_number, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCheckClickListener.onCheckClickListener(v, position);
            }
        });
    }

    /**
     * Replaces any earlier listener, so only one receiver gets clicks.
     */
    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }

    /**
     * Receives the clicked view and the item's position in the list given to the constructor.
     */
    public interface OnCheckClickListener {
        void onCheckClickListener(View view, int position);
    }
}
