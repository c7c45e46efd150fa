package unnamed;

import com.ralvovio.synccore.uSyncLib;

/**
 * Sends the email given on the setup screen to the core (the reporter and the device model are
 * kept with the request). The result code (0) is posted as event 70.
 */
public final class SubmitJob extends Job<Integer> {
    public final StatsReporter reporter;
    public final String email;
    public final String model;

    public SubmitJob(StatsReporter reporter, String email, String model) {
        this.reporter = reporter;
        this.email = email;
        this.model = model;
    }

    @Override
    public Integer perform() {
        uSyncLib.sendEmail(email);
        return 0;
    }

    @Override
    public void complete(Integer result) {
        Analytics.getInstance().post(70, result);
    }
}
