package springen.sprmodel;

import app.data.Limits;

// Stand-in for springen.sprmodel.WettkampfSpr, the competition of the sister
// jumping program (WinSpringen), which is not available. WinLaufen's entry
// dialog and XML export cast the data session (Limits) to it for jumping
// competitions; only the members WinLaufen calls are here.

public class WettkampfSpr extends Limits
{
    private boolean reihenfolge;                 // order of the parts: jumping first
    private String wkAbschnitt = new String();   // part of the competition

    public WettkampfSpr(boolean hasYear)
    {
        super(hasYear);
    }

    public final boolean getReihenfolge()
    {
        return reihenfolge;
    }

    public final String getWkAbschnitt()
    {
        return wkAbschnitt;
    }
}
