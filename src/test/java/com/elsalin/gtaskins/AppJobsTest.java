package com.elsalin.gtaskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's jobs, from its launcher on, each screen started with the intent the one before sent. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Clicks the view with that id, so that its android:onClick binding runs, and returns what it started. */
    static Intent click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void job1_launcherOpensHomeScreenWithSkinsAndFaq() throws Exception {
        MainActivity home = launch();

        assertEquals("Skins", ((TextView) home.findViewById(R.id.skinsButton)).getText().toString());
        assertEquals("FAQ", ((TextView) home.findViewById(R.id.faqButton)).getText().toString());
    }

    @Test
    public void job2_skinsButtonOpensListOfAll643Skins() throws Exception {
        SecondActivity list = start(click(launch(), R.id.skinsButton));

        ListAdapter adapter = list.getListAdapter();
        assertEquals(643, adapter.getCount());
        assertEquals("TheBlaxlin", adapter.getItem(0));
        assertEquals("Lui Calibre", adapter.getItem(642));
    }

    @Test
    public void job5_downloadOpensTheSkinsLinkInTheBrowser() throws Exception {
        SkinActivity skin = start(new Intent(RuntimeEnvironment.getApplication(), SkinActivity.class)
                .putExtra("head", 2));

        Intent browser = click(skin, R.id.downloadButton);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://www.minecraftskins.com/downloadnew.php?file=newuploaded_skins/"
                + "skin_2015102505020840007.png&skid=6742131&downloadLink=1"), browser.getData());
    }

    @Test
    public void job6_faqButtonsOfHomeAndSkinScreensOpenTheFaq() throws Exception {
        SkinActivity skin = start(new Intent(RuntimeEnvironment.getApplication(), SkinActivity.class));
        for (Activity screen : new Activity[] {launch(), skin}) {
            FaqActivity faq = start(click(screen, R.id.faqButton));

            String text = ((TextView) faq.findViewById(R.id.faqText)).getText().toString();
            assertEquals(faq.getString(R.string.faq_text), text);
            assertTrue(text.contains("Download"));
        }
    }
}
