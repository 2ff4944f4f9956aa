package app.location;

public final class ReservedHelper {
}
