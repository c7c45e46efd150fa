/*
 * Maps an integer action to a behaviour of the host activity, reached through owner.delegate.host.
 * Action 0 and any unknown index trigger the top screen's primary action, 1 goes back, and 2 runs
 * the secondary action.
 */
package unnamed;

/**
 * Runs one of the host activity's actions, chosen by index
 */
public final class ActionRunnable implements Runnable
{
	public final int action;
	public final BottomSheetController owner;

	public ActionRunnable(BottomSheetController owner, int action)
	{
		this.action = action;
		this.owner = owner;
	}

	@Override
	public void run()
	{
		switch (action)
		{
		case 0:
			final ScreenFragment ret = owner.delegate.host.fragmentManager.top();
			if (ret != null)
				ret.onPrimaryAction();
			break;
		case 1:
			final FragmentHostActivity activity = owner.delegate.host;
			// A pending override is one-shot: it runs instead of the pop and is then cleared, so
			// the next back action pops the fragment stack.
			if (activity.popOverride != null)
			{
				activity.popOverride.invoke();
				activity.popOverride = null;
			}
			else
			{
				activity.fragmentManager.pop();
			}
			break;
		case 2:
			final FragmentHostActivity hostActivity = owner.delegate.host;
			if (hostActivity.actionOverride != null)
			{
				hostActivity.actionOverride.invoke();
				hostActivity.actionOverride = null;
			}
			else
			{
				final ScreenFragment current = hostActivity.fragmentManager.top();
				if (current != null)
					current.onSecondaryAction();
			}
			break;
		default:
			final ScreenFragment r = owner.delegate.host.fragmentManager.top();
			if (r != null)
				r.onPrimaryAction();
			break;
		}
	}
}
