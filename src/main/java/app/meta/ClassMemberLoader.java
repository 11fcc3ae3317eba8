/*
 * Contract that turns proto messages into lists of members. Most loaders take an lb.y_2 container,
 * while the two typeTable loaders take a ua.c_2 instead. Three loaders also receive an lb.b_2
 * kind, and getClassIds takes an lb.y_2.a_2.
 */
package app.meta;

import java.util.List;

public interface ClassMemberLoader {
    List loadFunctions(lb.y_2 container, sa.n_2 proto);

    List loadProperties(lb.y_2 container, za.n_2 proto, lb.b_2 kind);

    List loadConstructors(lb.y_2 container, sa.n_2 proto);

    List loadTypeAliases(sa.s_2 proto, ua.c_2 typeTable);

    List loadStaticProperties(lb.y_2 container, za.n_2 proto, lb.b_2 kind);

    List loadEnumEntries(lb.y_2 container, sa.g proto);

    List loadPackageMembers(sa.q_2 proto, ua.c_2 typeTable);

    List loadValueParameters(lb.y_2 container, za.n_2 proto,
                             lb.b_2 kind, int parameterIndex, sa.u_2 argument);

    List getClassIds(lb.y_2.a_2 container);
}
