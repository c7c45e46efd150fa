/*
 * Completes a Play services Task from token callbacks. A failure is forwarded with
 * trySetException. An entry completes the task with a TokenResult only when its status is 4 and
 * the handler does not take it.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener implements TokenListener
{
    public final TokenHandler resultHolder;
    public final TaskCompletionSource taskSource;

    public TokenTaskListener(final TokenHandler resultHolder, final TaskCompletionSource taskSource) {
        this.resultHolder = resultHolder;
        this.taskSource = taskSource;
    }
    
    @Override
    public final boolean onFailure(final Exception exception) {
        this.taskSource.trySetException(exception);
        return true;
    }
    
    @Override
    public final boolean onEntry(final AuthToken result) {
        // Returning false reports that this entry did not complete the task.
        if (result.status == 4 && !this.resultHolder.handles(result)) {
            final String token = result.token;
            if (token == null) {
                throw new NullPointerException("Null token");
            }
            final TokenResult tokenResult = new TokenResult(result.lifetime, result.timestamp, token);
            this.taskSource.setResult(tokenResult);
            return true;
        }
        return false;
    }
}
