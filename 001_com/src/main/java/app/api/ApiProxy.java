/*
 * Implements ImageUrlBuilder by forwarding every call to the UserAccount singleton fetched in the
 * constructor. It adds no logic, caching or null checks of its own. Each value is read from the
 * account at call time, so results follow whatever state UserAccount holds then. Most methods
 * forward to the same-named UserAccount method, but several are renamed on the way.
 */
package app.api;

import account.UserAccount;

public class ApiProxy implements ImageUrlBuilder {
    /**
     * Captured once at construction; every method below reads through this instance.
     */
    private UserAccount account;

    public ApiProxy() {
        account = UserAccount.getInstance();
    }

    /**
     * Forwards to b0, not to a same-named method. D, E, H, k and o likewise map to a0, d0, Z, E
     * and c0.
     */
    @Override
    public String A() { return account.b0(); }

    @Override
    public String B() { return account.B(); }

    @Override
    public String C() { return account.C(); }

    @Override
    public String D() { return account.a0(); }

    @Override
    public String E() { return account.d0(); }

    @Override
    public String F() { return account.F(); }

    @Override
    public String G() { return account.G(); }

    @Override
    public String H() { return account.Z(); }

    @Override
    public String I() { return account.I(); }

    @Override
    public String J() { return account.J(); }

    @Override
    public String K() { return account.K(); }

    @Override
    public String L() { return account.L(); }

    @Override
    public String M() { return account.M(); }

    @Override
    public String N() { return account.N(); }

    @Override
    public boolean O() { return account.O(); }

    @Override
    public String P() { return account.P(); }

    @Override
    public String Q() { return account.Q(); }

    @Override
    public String R() { return account.R(); }

    @Override
    public String S() { return account.S(); }

    @Override
    public String T() { return account.T(); }

    @Override
    public String U() { return account.U(); }

    @Override
    public String a() { return account.a(); }

    @Override
    public String b() { return account.b(); }

    @Override
    public String c() { return account.c(); }

    @Override
    public String d() { return account.d(); }

    @Override
    public String e() { return account.e(); }

    @Override
    public String f() { return account.f(); }

    @Override
    public String g() { return account.g(); }

    @Override
    public String getVAID() { return account.getVAID(); }

    @Override
    public boolean h() { return account.h(); }

    @Override
    public String i() { return account.i(); }

    @Override
    public String j() { return account.j(); }

    /**
     * k reads account.E(), while E() above reads account.d0(), so letters here do not line up with
     * UserAccount's.
     */
    @Override
    public String k() { return account.E(); }

    @Override
    public boolean l() { return account.l(); }

    @Override
    public boolean m() { return account.m(); }

    @Override
    public String n() { return account.n(); }

    /**
     * o reads account.c0().
     */
    @Override
    public String o() { return account.c0(); }

    @Override
    public String p() { return account.p(); }

    @Override
    public String q() { return account.q(); }

    @Override
    public String r() { return account.r(); }

    @Override
    public String s() { return account.s(); }

    @Override
    public String t() { return account.t(); }

    @Override
    public String u() { return account.u(); }

    @Override
    public String v() { return account.v(); }

    @Override
    public String w() { return account.w(); }

    @Override
    public String x() { return account.x(); }

    @Override
    public boolean y() { return account.y(); }

    @Override
    public String z() { return account.z(); }
}
