/*
 * Checks the rating dialog that StartActivity shows on its second resume: its text, the five-star
 * path with its thanks dialog, the mail path with its feedback form, the FeedbackListener's
 * arguments and the focus colour of the form's underlines. Every test except
 * listenerGetsWhatWasChosen shares controller and reaches the dialog through secondResume.
 * ShadowDialog.getLatestDialog tells which dialog was shown last, so getting the same instance
 * back after another resume means no new dialog appeared. The "isEvaluation" preference records
 * whether the app keeps asking.
 */
package ivy.evaluation.favorable_comment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmevia.bright.light.torch.flashlight.R;
import com.solmevia.bright.light.torch.flashlight.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FavorableCommentDialogTest {

    /**
     * Built but not launched; JUnit makes a new test instance for each test, so every test gets a
     * fresh controller.
     */
    private final ActivityController<StartActivity> controller =
            Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_MAIN));

    /** Launches the app and resumes it once more, which shows the rating dialog. */
    private Dialog secondResume() {
        controller.setup();
        // The first launch must show no dialog, which ties the dialog to the second resume.
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().resume();
        return ShadowDialog.getLatestDialog();
    }

    private boolean evaluationEnabled() {
        // Defaults to true, so an unwritten key counts as still asking; the tests expect false
        // once the user gives a final answer.
        return controller.get().getSharedPreferences("evaluation", 0).getBoolean("isEvaluation", true);
    }

    @Test
    public void secondResumeShowsTheDialog() {
        Dialog dialog = secondResume();
        assertTrue(dialog.isShowing());
        TextView appName = dialog.findViewById(R.id.ivy_evaluation_good_evaluation_app_name);
        assertEquals("If you like Super Flashlight please give", appName.getText().toString());
    }

    @Test
    public void fiveStarsShowTheThanksUntilBackAndEndTheAsking() {
        Dialog dialog = secondResume();
        // Five stars closes the rating dialog and stops the asking.
        dialog.findViewById(R.id.ivy_evaluation_btn_five_star).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(evaluationEnabled());

        // The thanks is a separate dialog, so it becomes the latest in place of the rating one.
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        ViewGroup content = thanks.findViewById(android.R.id.content);
        // The content view's first child is a WidgetContainer, and that container's first child
        // holds the thanks text.
        WidgetContainer container = (WidgetContainer) content.getChildAt(0);
        assertTrue(((TextView) container.getChildAt(0)).getText().toString().startsWith("Thank you"));
        // Back closes the thanks; the idle runs what the dismissal posted, after which the
        // container has been emptied.
        thanks.onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertFalse(thanks.isShowing());
        assertEquals(0, container.getChildCount());

        // With the asking ended, a further resume shows nothing new, so the latest dialog is still
        // the thanks.
        controller.pause().resume();
        assertSame(thanks, ShadowDialog.getLatestDialog());
    }

    @Test
    public void mailSwapsInTheFormAndSubmitEndsTheAsking() {
        Dialog dialog = secondResume();
        // Mail keeps the same dialog open and swaps in the feedback form.
        dialog.findViewById(R.id.ivy_evaluation_btn_mail).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivy_evaluation_btn_submit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(evaluationEnabled());

        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void listenerGetsWhatWasChosen() {
        // A plain Activity keeps StartActivity's own dialog out of the way, so the class is driven
        // directly.
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A one-slot array lets the anonymous listener store into a final local.
        final Object[][] got = new Object[1][];
        FavorableCommentDialog.FeedbackListener listener = new FavorableCommentDialog.FeedbackListener() {
            @Override
            public void onSubmit(boolean fiveStar, String message, String contact) {
                got[0] = new Object[]{fiveStar, message, contact};
            }
        };

        FavorableCommentDialog comment = new FavorableCommentDialog(activity);
        comment.show("App", listener);
        comment.dialog.findViewById(R.id.ivy_evaluation_btn_five_star).performClick();
        assertArrayEquals(new Object[]{true, null, null}, got[0]);

        // The same FavorableCommentDialog is shown again, and its dialog field is read afresh for
        // the clicks.
        comment.show("App", listener);
        comment.dialog.findViewById(R.id.ivy_evaluation_btn_mail).performClick();
        comment.feedbackEdit.setText("too dim");
        comment.dialog.findViewById(R.id.ivy_evaluation_btn_submit).performClick();
        // The contact field was never touched and arrives as an empty string, not null, while the
        // message carries the typed text.
        assertArrayEquals(new Object[]{false, "too dim", ""}, got[0]);
    }

    @Test
    public void underlineColourFollowsFocus() {
        Dialog dialog = secondResume();
        dialog.findViewById(R.id.ivy_evaluation_btn_mail).performClick();
        LineEditText feedback = dialog.findViewById(R.id.ivy_evaluation_favorable_type_two_edit_one);
        LineEditText contact = dialog.findViewById(R.id.ivy_evaluation_favorable_type_two_edit_two);
        int focus = feedback.getResources().getColor(R.color.ivy_evaluation_edit_focus);
        int unfocus = feedback.getResources().getColor(R.color.ivy_evaluation_edit_unfocus);

        // Focus moves from one field to the other, and each underline colour must follow it.
        feedback.requestFocus();
        assertEquals(focus, underline(feedback));
        assertEquals(unfocus, underline(contact));
        contact.requestFocus();
        assertEquals(unfocus, underline(feedback));
        assertEquals(focus, underline(contact));
    }

    private static int underline(LineEditText edit) {
        // Reads the private field borderPaint by reflection, so renaming that field breaks this
        // test.
        return ReflectionHelpers.<Paint>getField(edit, "borderPaint").getColor();
    }
}
