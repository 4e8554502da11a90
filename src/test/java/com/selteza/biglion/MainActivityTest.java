/*
 * Drives MainActivity in Robolectric against the local Server. It builds the activity and calls
 * Settle.settle so fetched data reaches the views. It then checks that the first pager page shows
 * categories, menu items and course titles, clicks the bottom tabs and checks the pager index and
 * the logged-out nickname. The texts helper flattens a subtree's TextView texts into one
 * newline-separated string, and the assertions search it with contains.
 */
package com.selteza.biglion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.selteza.biglion.activity.main.MainActivity;
import com.selteza.biglion.views.NoScrollViewPager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.Server;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    @Before
    public void startServer() {
        // Runs before each test, so the requests the activity makes during setup have a server to
        // reach.
        Server.startIfFree();
    }

    @Test
    public void studyTabIsFilledFromTheServerAndEachTabOpens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called before any view is read, as after each click below, so pending work and responses
        // have reached the views first.
        Settle.settle();
        NoScrollViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());

        // the study tab: the exam categories as tabs, the category's courses, menu and banner
        View study = pager.getChildAt(0);
        RecyclerView categories = study.findViewById(R.id.recycler_view_title);
        // At least two category rows are required; the exact number follows the server's data.
        assertTrue(categories.getAdapter().getItemCount() >= 2);
        assertTrue(texts(study).contains("公务员"));
        RecyclerView menu = study.findViewById(R.id.recycler_view_menu);
        assertTrue(menu.getAdapter().getItemCount() > 0);
        assertTrue(texts(study).contains("行测公开直播课"));
        assertTrue(texts(study).contains("申论直播答疑"));
        assertFalse(texts(study).contains("null")); // every live course shows its times

        activity.findViewById(R.id.lay_shoping).performClick();
        Settle.settle();
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.lay_mine).performClick();
        Settle.settle();
        assertEquals(2, pager.getCurrentItem());
        TextView nickname = activity.findViewById(R.id.tv_nickname);
        // No login happens in this test, so the mine tab shows the sign-in prompt text.
        assertEquals("登录/注册", nickname.getText().toString());
    }

    /**
     * Depth-first: a TextView's own text comes before its children's. It does not lay out
     * RecyclerViews first, so only rows already bound are included.
     */
    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
