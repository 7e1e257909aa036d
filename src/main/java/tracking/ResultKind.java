package tracking;

/** How a beacon advertises itself: in manufacturer data (the scanner's tags) or in service data (its extras). */
public enum ResultKind {
    MANUFACTURER_DATA,
    SERVICE_DATA
}
