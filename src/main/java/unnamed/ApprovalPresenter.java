package unnamed;

/**
 * What an approval row (ApprovalCell) reports to: the approvals list's adapter
 * (ApprovalPresenterImpl), which the row's approve area (ClickRouter kind 0) reads back.
 */
public interface ApprovalPresenter {
}
