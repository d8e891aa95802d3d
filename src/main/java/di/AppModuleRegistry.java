package di;

/**
 * Lists the aggregated dependencies, the component definitions and the root that the
 * components are built from.
 */
@na.a_2(aggregatedDeps = {Ba.a_2.class, Ba.b_2.class, Ba.c_2.class, Ba.d_2.class, Ba.e_2.class, Ba.f_2.class,
        Ba.g_2.class, Ba.h_2.class, Ba.i_2.class, Ba.j_2.class, Ba.k_2.class, Ba.l_2.class, Ba.m_2.class,
        Ba.n_2.class, Ba.o_2.class, Ba.p_2.class, Ba.q_2.class, Ba.r_2.class, Ba.s_2.class, Ba.t_2.class},
        defineComponentDeps = {ua.a_2.class, ua.b_2.class, ua.c_2.class, ua.d_2.class, ua.e_2.class, ua.f_2.class,
        ua.g_2.class, ua.h_2.class, ua.i_2.class, ua.j_2.class, ua.k_2.class, ua.l_2.class, ua.m_2.class,
        ua.n_2.class, ua.o_2.class}, rootDeps = la.a_2.class)
public final class AppModuleRegistry {
}
