package unnamed;

public interface ResultCallback2 {
    /**
     * A single-method callback that receives a BaseTimeline result.
     */
    void onResult(BaseTimeline baseTimeline);
}
