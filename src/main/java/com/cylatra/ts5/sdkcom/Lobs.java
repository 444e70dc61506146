/*
 * Mutable holder of one data column name plus an optional document column and IdentifyType;
 * LobsMap keys each instance by its data column, so initialize must succeed before the instance is
 * added there.
 */
package com.cylatra.ts5.sdkcom;

public class Lobs {

    private IdentifyType type;
    private String dataColumn;
    private String documentColumn;

    public Lobs() throws Exception {
    }

    /**
     * Returns false and keeps the prior value when the name is null or only whitespace.
     */
    public boolean initialize(String dataColumn) throws Exception {
        boolean isSuccess = false;

        if (dataColumn != null && !"".equals(dataColumn.trim())) {
            this.dataColumn = dataColumn;
            isSuccess = true;
        }

        return isSuccess;
    }

    public String getDataColumn() throws Exception {
        return this.dataColumn;
    }

    public String getDocumentColumn() throws Exception {
        return this.documentColumn;
    }

    /**
     * Null or blank names are ignored silently, leaving the earlier value.
     */
    public void setDocumentColumn(String documentColumn) throws Exception {
        if (documentColumn != null && !"".equals(documentColumn.trim())) {
            this.documentColumn = documentColumn;
        }
    }

    public IdentifyType getIdentifyType() throws Exception {
        return this.type;
    }

    public void setIdentifyType(IdentifyType identifyType) throws Exception {
        if (identifyType != null) {
            this.type = identifyType;
        }
    }
}
