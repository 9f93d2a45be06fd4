package com.quatetra.login;

public class BR {
  public static final int _all = 0;
}
