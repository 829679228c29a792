/*
 * Adds two display names, corpTypeName and acceptClientStatusName, to the inherited carrier
 * fields. Both have only getters.
 */
package com.elmedor.logistics.bean;

/**
 * 可选的承运商，另带企业类型和接单状态
 */
public class TransferItemBean extends SentTransferItemBean {

    private String corpTypeName;
    private String acceptClientStatusName;

    public String getCorpTypeName() {
        return corpTypeName;
    }

    public String getAcceptClientStatusName() {
        return acceptClientStatusName;
    }
}
