package unnamed;

/**
 * The bus events a TableView gets (it takes no action on any).
 */
public enum EventType {

}
