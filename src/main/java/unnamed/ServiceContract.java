package unnamed;

/**
 * Marker interface; it declares nothing beyond ContractBase.
 */
public interface ServiceContract extends ContractBase {
}
