/*
 * Converts a duration to and from ISO-8601 text such as PT1H30M, and describes it as a string-kind
 * primitive under the Kotlin Duration name. Reading parses the decoded string and wraps any parse
 * failure. Writing splits the raw value into hours, minutes, seconds and nanoseconds, then emits
 * only the fields it needs.
 */
package unnamed;

public final class DurationSerializer implements ValueSerializer {
    public static final DurationSerializer INSTANCE = new DurationSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.time.Duration", PrimitiveKinds.STRING);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        int marker = TimeSpan.MARKER;
        String value = decoder.readString();
        long rawValue;
        try {
            rawValue = DurationParser.parseIso(value);
        } catch (IllegalArgumentException e) {
            // The message quotes the rejected input, and the parser's exception is kept as the
            // cause.
            throw new IllegalArgumentException(ServerSeeder.concat("Invalid ISO duration string format: '", value, "'."), e);
        }
        return new TimeSpan(rawValue);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        long j = ((TimeSpan) obj).rawValue;
        int marker = TimeSpan.MARKER;
        StringBuilder sb = new StringBuilder();
        // The sign is written once, before PT, and every part after it is computed from the
        // magnitude, so minus ninety minutes becomes -PT1H30M.
        if (j < 0) {
            sb.append('-');
        }
        sb.append("PT");
        long absolute;
        if (j < 0) {
            // negate while keeping the lowest (unit) bit
            absolute = (-(j >> 1) << 1) + ((int) j & 1);
            int unitsMarker = DurationUnits.MARKER;
        } else {
            absolute = j;
        }
        long hours = TimeSpan.inWhole(absolute, TimeUnitKind.HOURS);
        int minutes = TimeSpan.isInfinite(absolute) ? 0 : (int) (TimeSpan.inWhole(absolute, TimeUnitKind.MINUTES) % 60);
        int seconds = TimeSpan.isInfinite(absolute) ? 0 : (int) (TimeSpan.inWhole(absolute, TimeUnitKind.SECONDS) % 60);
        int nanoseconds = TimeSpan.nanosecondsComponent(absolute);
        // An infinite value prints a fixed huge hour count, and its minutes and seconds were
        // already forced to zero above.
        if (TimeSpan.isInfinite(j)) {
            hours = 9999999999999L;
        }
        boolean hasHours = hours != 0;
        boolean hasSeconds = (seconds == 0 && nanoseconds == 0) ? false : true;
        // 0M is still written when both hours and seconds are present, so 1 h 5 s becomes PT1H0M5S
        // rather than PT1H5S.
        boolean hasMinutes = minutes != 0 || (hasSeconds && hasHours);
        if (hasHours) {
            sb.append(hours);
            sb.append('H');
        }
        if (hasMinutes) {
            sb.append(minutes);
            sb.append('M');
        }
        // When every field is zero, a seconds field is still written, so the output is never the
        // bare PT.
        if (hasSeconds || (!hasHours && !hasMinutes)) {
            TimeSpan.appendFractional(sb, seconds, nanoseconds, 9, "S", true);
        }
        encoder.writeString(sb.toString());
    }
}
