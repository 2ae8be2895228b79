package com.TorleVo.nbgApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TorleVo.nbgApp.bean.planSelectBean.PlanSelect;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * Helpers for the business screens' tests, signed in as admin (王调度): screens opened with the
 * Intent the app started them with, and the yard-plan screens' edits.
 */
public abstract class BusinessScreens extends ScreenTest {

    @Before
    public void signInAdmin() throws IOException {
        signIn("admin");
    }

    protected static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Waits until the screen given was started last, and opens it with the Intent it was started with. */
    protected static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                && screen.getName().equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        return open(screen, shadowOf(from).getNextStartedActivity());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A yard as each yard picker returns it. */
    protected static PlanSelect yard(String cod, String nam) {
        PlanSelect row = new PlanSelect();
        row.setYARD_COD(cod);
        row.setYARD_NAM(nam);
        row.setYARD_LOC_COD(cod);
        row.setYARD_LOC_NAM(nam);
        return row;
    }

    /** A location as each location picker returns it. */
    protected static PlanSelect loc(String cod, String nam) {
        PlanSelect row = new PlanSelect();
        row.setLOC_COD(cod);
        row.setLOC_NAM(nam);
        row.setYARD_LOC_COD(cod);
        row.setYARD_LOC_NAM(nam);
        return row;
    }

    /** Opens the yard editor the given screen started, picks a yard and a location, and saves. */
    protected static void saveYard(Activity from, Class<? extends Activity> editor, PlanSelect yard, PlanSelect loc) {
        Activity modify = next(from, editor).get();
        modify.findViewById(R.id.btn_yard).performClick();
        answerPicker(modify, 2, "yard", yard);
        assertEquals("", text(modify, R.id.btn_loc));
        modify.findViewById(R.id.btn_loc).performClick();
        assertEquals(yard.getYARD_COD(), answerPicker(modify, 2, "loc", loc).getStringExtra("yardLocCod"));
        modify.findViewById(R.id.btn_save).performClick();
        waitFor(modify::isFinishing);
    }

    /**
     * On one side (its add, modify and delete buttons and list) of a two-list yard-plan screen:
     * adds a row (一号库场/A区02位), changes the first to 二号库场/B区01位 and deletes it. The
     * added row stays.
     */
    protected static void yardSide(ActivityController<? extends Activity> controller, Class<? extends Activity> editor,
                                   int add, int modify, int delete, int listId, int rowsBefore) {
        Activity screen = controller.get();
        RecyclerView list = screen.findViewById(listId);
        waitFor(() -> list.getAdapter().getItemCount() == rowsBefore);

        screen.findViewById(add).performClick();
        saveYard(screen, editor, yard("Y01", "一号库场"), loc("Y01-02", "A区02位"));
        controller.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == rowsBefore + 1);
        assertEquals("A区02位", rowTexts(list, R.id.tv_cargo).get(rowsBefore));
        assertEquals("王调度", rowTexts(list, R.id.tv_operator).get(rowsBefore));

        row(list, 0).findViewById(R.id.tr_item).performClick();
        screen.findViewById(modify).performClick();
        saveYard(screen, editor, yard("Y02", "二号库场"), loc("Y02-01", "B区01位"));
        controller.pause().resume();
        waitFor(() -> rowTexts(list, R.id.tv_modify).get(0).equals("王调度"));
        assertEquals("二号库场", rowTexts(list, R.id.tv_yard).get(0));
        assertEquals("B区01位", rowTexts(list, R.id.tv_cargo).get(0));

        row(list, 0).findViewById(R.id.tr_item).performClick();
        screen.findViewById(delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == rowsBefore);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("A区02位", rowTexts(list, R.id.tv_cargo).get(rowsBefore - 1));
        screen.findViewById(delete).performClick();
        assertEquals("请先选择删除的内容！", ShadowToast.getTextOfLatestToast());
        screen.findViewById(modify).performClick();
        assertEquals("请先选择修改的内容！", ShadowToast.getTextOfLatestToast());
        assertNoCallbackLooping(screen.getClass());
        assertNoCallbackLooping(editor);
    }
}
