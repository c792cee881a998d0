package com.google.android.datatransport.cct.b;

public class o {
  /**
   * Registers one encoder per class on a fresh builder, then returns builder.c().
   */
  public static b.a.c.g.a_2 a() {
    b.a.c.g.g.c_2 builder = new b.a.c.g.g.c_2();
    builder.f(e.class, new l());
    builder.f(h.class, new s());
    builder.f(f.class, new n());
    builder.f(g.class, new q());
    builder.f(d_2.class, new c_2());
    builder.f(j.class, new v());
    return builder.c();
  }
}
