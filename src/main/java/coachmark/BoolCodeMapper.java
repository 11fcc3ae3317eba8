package coachmark;

public final class BoolCodeMapper {
    public static final BoolCodeMapper INSTANCE = new BoolCodeMapper();

    // Maps each combination of the two flags to a fixed code.
    public final int encode(boolean flagA, boolean flagB) {
        // Worked table: true,true gives 97; true,false 60; false,true 135; false,false 98.
        if (flagA) {
            return flagB ? 97 : 60;
        }

        return flagB ? 135 : 98;
    }
}
