/*
 * Passes each ready SourceData to the dispatcher, wrapped in a SinkDelivery along with the hub
 * sink captured at construction. AccessRequestUpdater.alarm is read fresh on every call.
 */
package unnamed;

public final class SinkBridge extends SinkBase {
    public final SinkTarget sink;

    public SinkBridge(SinkConfig sinkConfig) {
        super(sinkConfig);
        this.sink = AccessRepository.hub;
    }

    @Override
    public final void onDataReady(SourceData data) {
        Alarm alarm = AccessRequestUpdater.alarm;
        SinkTarget sink = this.sink;
        SinkDelivery delivery = new SinkDelivery(data, sink, alarm);
        dispatcher.dispatch(delivery);
    }
}
