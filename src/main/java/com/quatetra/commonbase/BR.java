package com.quatetra.commonbase;

public class BR {
  public static final int _all = 0;
}
