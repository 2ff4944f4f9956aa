package app.location;

public final class AppConstants {
}
