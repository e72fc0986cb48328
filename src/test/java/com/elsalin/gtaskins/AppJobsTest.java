/*
 * Drives the app through Robolectric as a user would: the package manager's launcher intent opens
 * the home screen, clicks fire the views' onClick bindings, and each intent a click records is
 * passed back to start, so every screen is built from the intent the screen before it sent. The
 * tests check the home buttons' labels, the skin list and its rows, the tap that opens a preview,
 * the download link, and the FAQ text, including that a tall FAQ scrolls to its end.
 */
package com.elsalin.gtaskins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's jobs, from its launcher on, each screen started with the intent the one before sent. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must be explicit; an
        // implicit intent has no component and fails here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views exist before a
        // test reads them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Clicks the view with that id, so that its android:onClick binding runs, and returns what it started. */
    static Intent click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so a missing onClick binding
        // fails here rather than later as a null intent.
        assertTrue(activity.findViewById(id).performClick());
        // Returns the earliest started intent not yet taken, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomeScreenWithSkinsAndFaq() throws Exception {
        MainActivity home = launch();

        assertEquals("Skins", ((TextView) home.findViewById(R.id.skinsButton)).getText().toString());
        assertEquals("FAQ", ((TextView) home.findViewById(R.id.faqButton)).getText().toString());
    }

    @Test
    public void skinsButtonOpensListOfAll643Skins() throws Exception {
        SecondActivity list = start(click(launch(), R.id.skinsButton));

        ListAdapter adapter = list.getListAdapter();
        // The 643 names run from index 0 to 642, so items 0 and 642 are the first and last.
        assertEquals(643, adapter.getCount());
        assertEquals("TheBlaxlin", adapter.getItem(0));
        assertEquals("Lui Calibre", adapter.getItem(642));
    }

    static int shownDrawable(View image) {
        // The shadow records the resource id the drawable was made from, so the test can compare
        // it with an R.drawable constant.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowShowsTheSkinsNameAndIcon() throws Exception {
        ListView list = ((SecondActivity) start(click(launch(), R.id.skinsButton))).getListView();
        // Rows are created only on layout; populateItems builds them so that getChildAt(4) returns
        // the fifth row.
        shadowOf(list).populateItems();

        View row = list.getChildAt(4);
        assertEquals("Ballers Gangster", ((TextView) row.findViewById(R.id.catname)).getText().toString());
        assertEquals(R.drawable.mp5, shownDrawable(row.findViewById(R.id.icon)));
    }

    @Test
    public void tapOnRowOpensThatSkinsPreview() throws Exception {
        SecondActivity list = start(click(launch(), R.id.skinsButton));
        shadowOf(list.getListView()).performItemClick(4);

        Intent tapped = shadowOf(list).getNextStartedActivity();
        // The -1 default makes a missing "head" extra fail instead of passing as position 0.
        assertEquals(4, tapped.getIntExtra("head", -1));
        assertEquals(R.drawable.p5, shownDrawable(start(tapped).findViewById(R.id.imageView2)));
    }

    @Test
    public void skinScreenWithoutHeadShowsTheFirstSkin() throws Exception {
        SkinActivity skin = start(new Intent(RuntimeEnvironment.getApplication(), SkinActivity.class));

        // With no "head" extra, the preview falls back to p1, the first skin's image.
        assertEquals(R.drawable.p1, shownDrawable(skin.findViewById(R.id.imageView2)));
    }

    @Test
    public void downloadOpensTheSkinsLinkInTheBrowser() throws Exception {
        SkinActivity skin = start(new Intent(RuntimeEnvironment.getApplication(), SkinActivity.class)
                .putExtra("head", 2));

        // With head 2, the click must start an ACTION_VIEW intent whose data is that skin's link.
        Intent browser = click(skin, R.id.downloadButton);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("http://www.minecraftskins.com/downloadnew.php?file=newuploaded_skins/"
                + "skin_2015102505020840007.png&skid=6742131&downloadLink=1"), browser.getData());
    }

    @Test
    public void faqButtonsOfHomeAndSkinScreensOpenTheFaq() throws Exception {
        SkinActivity skin = start(new Intent(RuntimeEnvironment.getApplication(), SkinActivity.class));
        // Both screens have a faqButton view, and each is checked in turn.
        for (Activity screen : new Activity[] {launch(), skin}) {
            FaqActivity faq = start(click(screen, R.id.faqButton));

            String text = ((TextView) faq.findViewById(R.id.faqText)).getText().toString();
            assertEquals(faq.getString(R.string.faq_text), text);
            assertTrue(text.contains("Download"));
        }
    }

    /** With the largest font on a small phone the FAQ is taller than the screen: its end must scroll into view. */
    @Test
    @Config(qualifiers = "w320dp-h480dp-port")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void faqTallerThanTheScreenScrollsToItsEnd() throws Exception {
        // Doubling the font on a 320 by 480 dp portrait screen makes the FAQ text taller than the
        // screen.
        RuntimeEnvironment.setFontScale(2.0f);
        FaqActivity faq = start(click(launch(), R.id.faqButton));
        TextView text = faq.findViewById(R.id.faqText);
        View screen = (View) text.getParent();

        // The TextView's height must equal its laid-out text plus padding, so nothing is cut off
        // at the screen's height.
        assertEquals(text.getLayout().getHeight() + text.getTotalPaddingTop() + text.getTotalPaddingBottom(),
                text.getHeight());
        // The scroll asked for is larger than the room to scroll, and the parent stops at its end,
        // so the next check holds only if that end shows the text's last line.
        screen.scrollBy(0, text.getHeight());
        assertEquals(text.getHeight(), screen.getScrollY() + screen.getHeight());
    }
}
