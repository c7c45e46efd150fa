/*
 * Receives a TransferTask when it begins and again when it ends.
 */
package unnamed;

public abstract class TransferCallback {

    public abstract void onBegin(TransferTask task);


    public abstract void onEnd(TransferTask task);

}
