package unnamed;

import com.ralvovio.syncbase.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the table of a settings screen. Kind 4, the network screen (PortDialog): section 0 the use
 * of mobile data (ActionDispatcher.buildSection); section 1 the network, its SSID and its proxy
 * (the row opens the proxy's details); section 2 the listening port (the row asks for a new one).
 * Rows act through ActionRunner.
 */
public final class Header implements Function1<TableScope, Unit> {
    public final Object target;
    public final int kind;

    public Header(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private static SectionScope section(TableScope table) {
        SectionScope section = new SectionScope(table.context, table.tableContext, "", "", false);
        section.setTableScope(table);
        table.sections.add(section);
        return section;
    }

    @Override
    public Unit invoke(TableScope table) {
        switch (kind) {
            default: {
                final PortDialog fragment = (PortDialog) target;
                ActionDispatcher.buildSection.invoke(section(table));

                SectionScope network = section(table);
                SectionScope.addSection(network, context -> new ItemScope(context, R.string.network));
                ItemScope ssid = (ItemScope) SectionScope.addSection(network, context -> new ItemScope(context, R.string.ssid));
                // Without the SSID, the row asks for the location permission or for location on.
                ssid.setOnClick(v -> new ActionRunner(fragment, 0).invoke());
                ItemScope proxy = (ItemScope) SectionScope.addSection(network,
                        context -> new ProxySetupPrefItem(context, R.string.proxy));
                proxy.setOnClick(v -> PortDialog.applyCurrentNetwork(fragment));

                SectionScope port = section(table);
                ItemScope portRow = (ItemScope) SectionScope.addSection(port,
                        context -> new ItemScope(context, R.string.listening_port));
                portRow.setOnClick(v -> new ActionRunner(fragment, 2).invoke());
                return Unit.INSTANCE;
            }
        }
    }
}
