// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushRegisterResult): plain stand-in, a registration result.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
