// Stand-in for the maker's com.dough.tw.cashmanagement.ExternalTransaction: a money movement to or
// from a linked bank, with the fields given to its constructor.
package com.dough.tw.cashmanagement;

import java.math.BigDecimal;

public class ExternalTransaction {

    /**
     * A transfer method or a transfer direction.
     */
    public interface Kind {
        String getDisplayName();
    }

    public interface AchRelationship {
        ExternalInstitution getExternalInstitution();
    }

    public interface ExternalInstitution {
        String getInstitutionType();
    }

    private final String id;
    private final BigDecimal amount;
    private final Kind transferMethod;
    private final Kind transferDirection;
    private final AchRelationship achRelationship;

    public ExternalTransaction(String id, BigDecimal amount, Kind transferMethod, Kind transferDirection, AchRelationship achRelationship) {
        this.id = id;
        this.amount = amount;
        this.transferMethod = transferMethod;
        this.transferDirection = transferDirection;
        this.achRelationship = achRelationship;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Kind getTransferMethod() {
        return transferMethod;
    }

    public Kind getTransferDirection() {
        return transferDirection;
    }

    public AchRelationship getAchRelationship() {
        return achRelationship;
    }
}
