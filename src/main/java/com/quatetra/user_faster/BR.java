package com.quatetra.user_faster;

public class BR {
  public static final int _all = 0;
}
