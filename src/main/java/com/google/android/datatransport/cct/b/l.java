package com.google.android.datatransport.cct.b;

import java.io.IOException;

public final class l implements b.a.c.g.c_2<e> {
  @Override
  public void a(Object obj, Object target) throws b.a.c.g.b_2, IOException {
    e data = (e)obj;
    b.a.c.g.d_2 encoderContext = (b.a.c.g.d_2)target;
    encoderContext.e("logRequest", data.b());
  }
}
