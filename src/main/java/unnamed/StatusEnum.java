/*
 * Adds no members; the name, ordinal and value pass straight to BaseStatusEnum.
 */
package unnamed;

public final class StatusEnum extends BaseStatusEnum {
	public StatusEnum(String name, int ordinal, int value) {
		super(name, ordinal, value);
	}
}
