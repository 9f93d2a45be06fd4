package com.zenretra.driverapp.mine.bean;

/**
 * Reply of the card-number lookup (MineHttp.bankCardNo); nothing reads its content.
 */
public class BandNO {
}
