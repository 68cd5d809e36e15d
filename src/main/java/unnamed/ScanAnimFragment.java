/*
 * Plays the post-scan animation and then hands off to the completion screen. newInstance stores
 * the problem count in the arguments, onCreateView reads it and finds the animation view, and
 * onActivityCreated starts playback. When playback ends, AnimEndListener calls showResult, which
 * opens CompleteActivity with a safe or problem message and finishes the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import kiwi.myapplication.MyApp;
import kiwi.myapplication.R;
import kiwi.myapplication.core.activity.CompleteActivity;
import kiwi.myapplication.core.activity.core.MainCoreActivity;

public class ScanAnimFragment extends Fragment {

    private int problemCount;
    /**
     * Static, so the latest newInstance call sets it for every instance.
     */
    public static boolean autoStart;
    private View rootView;
    private LottieAnimationView animView;

    public static ScanAnimFragment newInstance(int problemCount, boolean auto) {

        autoStart = auto;

        ScanAnimFragment animFragment = new ScanAnimFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("problem", problemCount);

        animFragment.setArguments(bundle);
        return animFragment;
    }

    private void startAnimation() {

        animView.playAnimation();

        // The end listener is attached right after playback starts; its onAnimationEnd cancels the
        // animation and calls showResult.
        animView.addAnimatorListener(new AnimEndListener(ScanAnimFragment.this));
    }

    final void showResult() {

        // The end callback can arrive after the fragment is detached; then there is no activity to
        // start from, and nothing is shown.
        if (getActivity() == null) return;

        String title = getString(R.string.result_state_safety);
        String msg;
        Activity activity;
        if (problemCount != 0) {
            String problem = getString(R.string.card_state_problem);
            EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), ScanAnimFragment.class.getName(), "AD_RESULT_CREATE_FROM_SCAN");
            activity = getActivity();
            // With problemCount 3, the message is "3", a space, then the problem string. A count
            // of 0 uses the secure-content string instead.
            msg = problemCount + " " + problem;
        } else {
            EventTracker.getInstance().trackEvent(AppContextHolder.getContext(), ScanAnimFragment.class.getName(), "AD_RESULT_CREATE_FROM_SCAN");
            activity = getActivity();
            msg = getString(R.string.safe_state_secure_content);
        }
        CompleteActivity.start(activity, 1, title, msg);

        // When at most one activity is counted, the main screen is started before this one
        // finishes, so the app still has a screen to show.
        if (MyApp.getActivityCount() <= 1) {
            MainCoreActivity.start(getActivity());
        }

        //动画完成，出结果
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //出结果
        if (autoStart) {
            startAnimation();
        } else {
            startAnimation();
        }
    }

    /**
     * Reads the problem count from the arguments written by newInstance, so getArguments must be
     * non-null. This runs before onActivityCreated starts the animation, so the count is ready
     * before showResult can use it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        //问题数
        problemCount = getArguments().getInt("problem");

        rootView = inflater.inflate(R.layout.scan_anim_fragment_layout, null);

        animView = rootView.findViewById(R.id.scan_result_anim_view);
        return rootView;
    }
}
