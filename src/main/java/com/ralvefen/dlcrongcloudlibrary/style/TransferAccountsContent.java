package com.ralvefen.dlcrongcloudlibrary.style;

import io.rong.imlib.model.MessageContent;

/**
 * Custom RongCloud message: a money transfer (accepter, amount, id, note, accepted flag, cost type).
 */
public class TransferAccountsContent extends MessageContent {
    private String accepter;
    private double amount;
    private String transferId;
    private String content;
    private int isAccept;
    private int costType;

    public static TransferAccountsContent obtain(String accepter, double amount, String transferId, String content, int isAccept, int costType) {
        TransferAccountsContent c = new TransferAccountsContent();
        c.accepter = accepter;
        c.amount = amount;
        c.transferId = transferId;
        c.content = content;
        c.isAccept = isAccept;
        c.costType = costType;
        return c;
    }

    public String getAccepter() { return accepter; }
    public double getAmount() { return amount; }
    public String getTransferId() { return transferId; }
    public String getContent() { return content; }
    public int getIsAccept() { return isAccept; }
    public int getCostType() { return costType; }
}
