/*
 * Declares an empty public class with no fields or methods.
 */
package com.zenretra.userapp.mine;

public class MineHttp {

}
