/*
 * Shows a scrollable three-step help page built entirely in code, with no XML layout. Each step is
 * a medium-weight heading followed by regular-weight body text. Both come from the two text
 * factory methods, which read string resources using the fragment's context. The title comes from
 * getTitleRes, and getName reports the TAG constant.
 */
package unnamed;

import com.ralvovio.syncbase.R;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Fragment with camera usage help
 */
public final class CameraHelpFragment extends BaseFragment
{
	public static final String TAG = CoroutineUtils.makeTag("CameraHelpFragment");

	@Override
	public int getTitleRes() {
		return R.string.how_to_add_a_folder;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		// The layout is built in code; getTitleRes gives the toolbar title.
		final ScrollView view = new ScrollView(context);
		view.setBackgroundColor(0xfffafafa);

		final LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The single vertical LinearLayout is the ScrollView's only child, since a ScrollView
		// hosts one child; every step row is appended to it in order.
		view.addView(layout, LayoutParamsFactory.create(MATCH_PARENT, MATCH_PARENT));

		// Headings get 32 as their top value and bodies get 8, so each step is spaced from the one
		// before it and sits close to its own text.
		layout.addView(createMediumText(R.string.step_1), LayoutParamsFactory.linear(WRAP_CONTENT, WRAP_CONTENT, 16, 32, 16, 0));
		layout.addView(createRegularText(R.string.how_to_add_a_folder_1), LayoutParamsFactory.linear(WRAP_CONTENT, WRAP_CONTENT, 16, 8, 16, 0));

		layout.addView(createMediumText(R.string.step_2), LayoutParamsFactory.linear(WRAP_CONTENT, WRAP_CONTENT, 16, 32, 16, 0));
		layout.addView(createRegularText(R.string.how_to_add_a_folder_2), LayoutParamsFactory.linear(WRAP_CONTENT, WRAP_CONTENT, 16, 8, 16, 0));

		layout.addView(createMediumText(R.string.step_3), LayoutParamsFactory.linear(WRAP_CONTENT, WRAP_CONTENT, 16, 32, 16, 0));
		layout.addView(createRegularText(R.string.how_to_add_a_folder_3), LayoutParamsFactory.linear(WRAP_CONTENT, WRAP_CONTENT, 16, 8, 16, 0));

		return view;
	}

	public final TextView createRegularText(int text)
	{
		final TextView ret = new TextView(context);
		ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		ret.setTextColor(0xff4a4a4a);
		ret.setText(text);
		ret.setTypeface(Typefaces.get(0, "sans-serif-regular"));
		return ret;
	}

	/**
	 * Same as createRegularText except for the medium typeface, which marks the step headings.
	 */
	public final TextView createMediumText(int text)
	{
		final TextView ret = new TextView(context);
		ret.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		ret.setTextColor(0xff4a4a4a);
		ret.setText(text);
		ret.setTypeface(Typefaces.get(0, "sans-serif-medium"));
		return ret;
	}

	@Override
	public String getName()
	{
		return TAG;
	}
}
