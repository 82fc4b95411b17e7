/*
 * Maps a speed setting to the decimal-string multiplier that RollTask applies to points for the
 * final score.
 */
package net.calneza.neutronstars.core.listeners.game;

public enum SpeedLevel {
	SPEED_0_2("0.2"),
	SPEED_0_4("0.4"),
	SPEED_0_6("0.6"),
	SPEED_0_8("0.8"),
	SPEED_1_0("1.0"),
	SPEED_1_2("1.2"),
	SPEED_1_4("1.4"),
	SPEED_1_6("1.6"),
	SPEED_1_8("1.8"),
	SPEED_2_0("2.0"),
	SPEED_2_2("2.2");
	
	private String value;
	
	SpeedLevel(String value)
    {
        this.value = value;
    }
	
	public String getValue()
	{
		return value;
	}
	/**
	 * Speeds 5 to 15 map to 0.2 through 2.2 in steps of 0.2, so 10 gives "1.2"; any other speed
	 * returns "0.0", which makes the score zero.
	 */
	public static String fromLevel(int level)
	{
		switch(level) {
			case 5:
				return SPEED_0_2.value;
			case 6:
				return SPEED_0_4.value;
			case 7:
				return SPEED_0_6.value;
			case 8:
				return SPEED_0_8.value;
				
			case 9:
				return SPEED_1_0.value;
			case 10:
				return SPEED_1_2.value;
			case 11:
				return SPEED_1_4.value;
			case 12:
				return SPEED_1_6.value;
			case 13:
				return SPEED_1_8.value;
			case 14:
				return SPEED_2_0.value;
			case 15:
				return SPEED_2_2.value;
			default:
				return "0.0";
		}
	}
}
