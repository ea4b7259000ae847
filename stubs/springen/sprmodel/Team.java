package springen.sprmodel;

import app.data.Round;

// Stand-in for springen.sprmodel.Team, the team of the sister jumping program
// (WinSpringen), which is not available. WinLaufen's team table casts a Round
// to it for jumping competitions; only the members WinLaufen calls are here.

public class Team extends Round
{
    private Boolean nk = new Boolean(false);    // team counts for Nordic combined

    public final Boolean getNk()
    {
        return nk;
    }
}
