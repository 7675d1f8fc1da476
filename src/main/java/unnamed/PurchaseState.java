package unnamed;

public enum PurchaseState {
    PURCHASED,

    PENDING,

    NOT_PURCHASED,

    FAILED
}
