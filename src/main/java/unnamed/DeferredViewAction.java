/*
 * Builds a deferred UI action that runs when invoked with no arguments, with kind choosing between
 * two jobs. Kind 0 removes a view from a fragment container, notifies the removed fragment, and
 * hands any pending transition result to the fragment in a holder. Any other kind builds a
 * vertical section layout: a title label, one row per section entry, and a footer label, all
 * stored back into the SectionScope.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvovio.syncbase.FragmentContainer;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class DeferredViewAction extends Lambda<Object> implements NoArgFunction {
  /**
   * Kind 0 takes the view-removal branch of invoke, and every other value builds a section layout.
   */
  public final int kind;
  
  /**
   * The five slots are read by kind: for 0 they are container, view, removed fragment, navigator
   * and result holder; otherwise they are context, SectionScope, footer text, title text and
   * TableContext.
   */
  public final Object first;
  
  public final Object second;
  
  public final Object third;
  
  public final Object fourth;
  
  public final Object fifth;
  
  public DeferredViewAction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
    // Arity 0 matches invoke taking no arguments.
    super(0);
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
  }
  
  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        {
          ((FragmentContainer)this.first).removeView((View)this.second);
          ((ScreenFragment)this.third).onViewRemoved();
          ContainerStackManager fragmentNavigator = (ContainerStackManager)this.fourth;
          // The pending transition is read and cleared in one step, so a later removal cannot
          // deliver the same result a second time.
          PendingTransition serializable = fragmentNavigator.pendingTransition;
          fragmentNavigator.pendingTransition = null;
          if (serializable != null) {
            // If the holder is empty, the pending result is dropped after being cleared.
            ScreenFragment screenFragment = (ScreenFragment)((SerializableHolder)this.fifth).value;
            if (screenFragment != null)
              screenFragment.deliverResult(serializable.request, serializable.resultCode, serializable.data); 
          } 
          return Unit.INSTANCE;
        }
      default:
        break;
    } 
    Context context = (Context)this.first;
    LinearLayout linearLayout = new LinearLayout(context);
    linearLayout.setOrientation(1);
    // Dividers are drawn between children, using the theme's divider colour.
    linearLayout.setShowDividers(2);
    TableContext tableContext = (TableContext)this.fifth;
    linearLayout.setDividerDrawable(new DividerDrawable(tableContext.theme().dividerColor()));
    TextView textView = new TextView(context);
    textView.setTextSize(1, 13.0F);
    textView.setTypeface(Typefaces.create(0, "sans-serif-regular"));
    String title = (String)this.fourth;
    textView.setText(title);
    textView.setAllCaps(true);
    tableContext.theme().getClass();
    textView.setTextColor(-6579301);
    textView.setGravity(8388611);
    SectionScope sectionScope = (SectionScope)this.second;
    // The title label is stored before the rows are added, because the visibility check further
    // down reads it back from the scope.
    sectionScope.titleView = textView;
    linearLayout.addView(textView, LayoutParamsFactory.createWithMargins(-1, -2, 16, 24, 16, 0));
    // Rows appear in the scope's iteration order, between the title and the footer.
    for (BaseTableSection holder : sectionScope)
      linearLayout.addView(holder.view, LayoutParamsFactory.create(-1, -2)); 
    TextView textView1 = new TextView(context);
    textView1.setTextSize(1, 13.0F);
    String footer = (String)this.third;
    textView1.setText(footer);
    tableContext.theme().getClass();
    textView1.setTextColor(-6579301);
    textView1.setGravity(8388611);
    sectionScope.footerView = textView1;
    linearLayout.addView(textView1, LayoutParamsFactory.createWithMargins(-1, -2, 16, 2, 16, 0));
    // The footer is always added and then hidden when empty, so footerView is never left unset.
    if (footer.length() == 0) {
      View view = sectionScope.footerView;
      if (view != null)
        view.setVisibility(8); 
    } 
    // For example, an empty title with alwaysShowTitle false is set to GONE, while with
    // alwaysShowTitle true it stays as an empty visible row.
    if (title.length() == 0 && !sectionScope.alwaysShowTitle) {
      View view = sectionScope.titleView;
      if (view != null)
        view.setVisibility(8); 
    } 
    sectionScope.container = linearLayout;
    // Runs only after the container and both labels are stored, so it works on the finished
    // layout.
    sectionScope.updateDividers();
    return linearLayout;
  }
}
