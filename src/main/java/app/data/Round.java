/*
 * Models a round as a Record that holds up to twenty entrant Records in numbered slots, of which
 * only the first slotCount are used. A paired round uses two slots, and slot indices alternate
 * between those two entrants. addEntrant, removeEntrant, clearSlots, moveSlot and setSlotCount
 * keep each entrant's round key and 1-based slot number in step with the slot array. lookup()
 * turns a column name plus a display slot into a value: it reads an entrant, a per-slot value or a
 * time range, using the event width to group display slots across the round's slots. The Vector
 * constructor and toVector() use the same element order, so a round can be written out and
 * rebuilt.
 */
package app.data;

import app.strings.StringPool;
import java.util.Vector;

public class Round extends Record
{
    private String label = new String();
    private int slotCount = 2;
    /**
     * slots has a fixed length of 20 regardless of slotCount. Indices from slotCount upward are
     * cleared by setSlotCount, and passing 20 or more to setSlot or getSlot throws
     * ArrayIndexOutOfBoundsException.
     */
    protected Record[] slots = new Record[20];   // NOTE: hardcoded maximum
    private boolean paired = false;  // paired rounds always use two slots

    public Round()
    {
    }

    public Round(String id, String name, String cycles, String reps, String value)
    {
        super(id, name, cycles, reps, value);
    }

    /**
     * Builds a new, unsaved round, which gets a fresh key from nextKey().
     */
    public Round(boolean p)
    {
        this.paired = p;
        this.id = nextKey();
    }

    // a new team gets a key of its own: its entries point to it by that key
    private static long lastKey = 0;

    private static synchronized String nextKey()
    {
        // Keys strictly increase even when two rounds are created in the same millisecond. For
        // example, if lastKey is 1000 and the clock reads 1000, the next key is 1001; if the clock
        // reads 5000, the key jumps to 5000. The synchronized modifier keeps concurrent callers
        // from getting the same key.
        lastKey = Math.max(lastKey + 1, System.currentTimeMillis());
        return "" + lastKey;
    }

    public Round(Vector values, boolean skimped)
    {
        super(values, skimped);
    }

    /**
     * Reads the layout that toVector writes. In skimped form, indices 0 to 11 are id, name,
     * slotCount, label, cycles, reps, points flag, target, quality flag, paired, round number and
     * notes. With flk3, 12 to 14 hold the option value and the limit value and label. The
     * non-skimped form is id, name and notes. Shorter vectors leave later fields at their
     * defaults.
     */
    public Round(Vector values, boolean skimped, boolean flk3)
    {
        this.id = (String) values.elementAt(0);
        this.name = (String) values.elementAt(1);
        if (skimped == true)
        {
            this.slotCount = ((Integer) values.elementAt(2)).intValue();
            this.label = (String) values.elementAt(3);
            this.cycleCount = (Integer) values.elementAt(4);
            this.repCount = (Integer) values.elementAt(5);
            this.includesPoints = (Boolean) values.elementAt(6);
            this.targetCount = (Integer) values.elementAt(7);
            this.includesQuality = (Boolean) values.elementAt(8);
            if (values.size() > 9)
            {
                this.paired = ((Boolean) values.elementAt(9)).booleanValue();
                // A paired round stores exactly two entrants, so a stored slotCount is overridden
                // to 2.
                if (this.paired == true) { this.slotCount = 2; }
            }

		    if (values.size() > 10) { this.roundNumber = (Integer) values.elementAt(10); }
            if (values.size() > 11)
            {
                this.notes = (String) values.elementAt(11);
            }

            if (values.size() > 12) { }
            if (values.size() > 12) { }
            // The option value is read only when the vector has 13 to 16 elements. That covers the
            // 15-element skimped flk3 form that toVector produces.
            if (values.size() > 12 && values.size() < 17) { this.optionValue = (Integer) values.elementAt(12); }

            if (flk3 && values.size() > 13)
            {
                this.limitValue = (Integer) values.elementAt(13);
                this.limitLabel = (String) values.elementAt(14);
            }
        }
        else
        {
            if (values.size() > 2)
            {
                notes = (String) values.elementAt(2);
            }
        }
    }

    /**
     * Example: a skimped round without flk3 gives 12 elements, with notes at index 11, and the
     * Vector constructor reads it back the same way. Adding flk3 appends optionValue, limitValue
     * and limitLabel at indices 12 to 14.
     */
    protected final Vector toVector(boolean skimped, boolean flk3)
    {
        Vector out = new Vector();

        out.addElement(id);
        out.addElement(name);

        if (skimped == true)
        {
            out.addElement(new Integer(slotCount));
            out.addElement(label);
            out.addElement(cycleCount);
            out.addElement(repCount);
            out.addElement(includesPoints);
            out.addElement(targetCount);
            out.addElement(includesQuality);
            out.addElement(new Boolean(paired));

            out.addElement(roundNumber);
        }

        out.addElement(notes);

        if (skimped == true && flk3 == true) { out.addElement(optionValue); }

        if (skimped == true && flk3 == true)
        {
            out.addElement(limitValue);
            out.addElement(limitLabel);
        }

        return out;
    }

    public final void setSlotCount(int slotCount)
    {
        this.slotCount = slotCount;

        // Entrants beyond the new count are removed, scanning from index 19 down. For a paired
        // round the limit stays 2, whatever count is passed. For example, lowering an unpaired
        // round to 3 removes the entrants at indices 3 to 19 and resets their slot numbers and
        // round keys.
        int start = slotCount;
        if (paired == true) { start = 2; }

        for (int i = (slots.length - 1); i >= start; i--)
        {
            if (slots[i] != null)
            {
                // this will completely clear the slot itself and its orderID...
                this.removeEntrant(slots[i]);
            }
        }
    }

    public final int getSlotCount()
    {
        return slotCount;
    }

    public final void setLabel(String label)
    {
        this.label = label;
    }

    public final String getLabel()
    {
        return label;
    }

    public final String describe()
    {
        return getDisplayName() +
            StringPool.decode(4790) +
            getEvent().getLabelB() + StringPool.decode(2776);
    }

    public final void setSlot(Record user, int slotId)
    {
        slots[slotId] = user;
    }

    public final Record getSlot(int slotId)
    {
        if (slots[slotId] != null)
        {
            return slots[slotId];
        }
        else
        {
            return null;
        }
    }

    @Override
    public final Object getValue(String column, int slot)
    {
        // Two columns are answered by this class, one with summary() and one with the inherited
        // details; every other column is passed to Record.getValue.
        if (column.equals(StringPool.decode(4256)))
        {
            return this.summary();
        }
	    else if (column.equals(StringPool.decode(2939)))
	{
            return super.getDetails();
        }
        else
        {
            return super.getValue(column, slot);
        }
    }

    public final Object lookup(String column, int slot)
    {
        if (column.length() == 0)
        {
            return new String();
        }
        else if (column.equals(StringPool.decode(3959)))
        {
            // Gives the round number followed by a separator and the 1-based display slot, or an
            // empty string when the round has no positive number.
            if (this.getNumber().intValue() > 0)
			{
                return getNumber() + StringPool.decode(2262) + (slot + 1);
			}
			else
			{
			    return "";
			}
        }
        else if (column.startsWith(StringPool.decode(3431)) ||
            column.equals(StringPool.decode(4140)) ||
            column.startsWith(StringPool.decode(3749)) ||
            column.equals(StringPool.decode(3794)) ||
            column.startsWith(StringPool.decode(4081)) ||
            column.equals(StringPool.decode(4151)))
        {
            if (paired == true)
            {
                if (column.startsWith(StringPool.decode(3431)) ||
                    column.startsWith(StringPool.decode(4081)))
                {
                    // odd slots read the second entrant, even slots the first
                    if ((slot + 1) % 2 == 0)
                    {
                        if (slots[1] != null)
                        {
                            if (column.startsWith(StringPool.decode(4081)))
                            {
                                return slots[1].getValue(StringPool.decode(303), 0);
                            }
                            else
                            {
                                return slots[1].getValue(StringPool.decode(4162), 0);
                            }
                        }
                    }
                    else
                    {
                        if (slots[0] != null)
                        {
                            if (column.startsWith(StringPool.decode(4081)))
                            {
                                return slots[0].getValue(StringPool.decode(303), 0);
                            }
                            else
                            {
                                return slots[0].getValue(StringPool.decode(4162), 0);
                            }
                        }
                    }
                }
                else if (column.startsWith(StringPool.decode(3749)))
                {
                    Integer rNum = new Integer(0);
                    try
                    {
                        // The round digit is the last character of the column name. If it is not a
                        // digit or is 0, the result is an empty string.
                        rNum = new Integer(column.substring(column.length() - 1, column.length()));
                    }
                    catch (java.lang.NumberFormatException newExp) { }
                    if (rNum.intValue() == 0) { return new String(); }

                    // Each round digit covers two per-slot values: display slot 0 reads index 2n-2
                    // and any other slot reads 2n-1. For example, with round digit 3, slot 0 reads
                    // index 4 and slot 1 reads index 5.
                    int indexFromRound = (int)((rNum.intValue() * 2) - 1);

                    if (slot == 0)
                    {
                        return getValue(StringPool.decode(3755), indexFromRound - 1);
                    }
                    else
                    {
                        return getValue(StringPool.decode(3755), indexFromRound);
                    }
                }
                else if (column.equals(StringPool.decode(4140)) ||
                    column.equals(StringPool.decode(4151)))
                {
                    return getValue(StringPool.decode(3755), slot);
                }
            }
            else
            {
                // Display slots are spread over the round's slots in pools of (width + 1) /
                // slotCount. For example, with width 7 and 4 slots, pools is 2 and display slot 5
                // falls in group 2. A zero width counts as one pool, and fewer than one pool gives
                // an empty value.
                int cxrCount = this.getEvent().getWidth();

                int group = 0;
                int pools = 0;
                pools = (int)((cxrCount + 1) / slotCount);

                if (cxrCount == 0) { pools = 1; }
                if (pools < 1) { return new String(); }
                if (pools != 0) { group = slot/pools; }

                if (column.startsWith(StringPool.decode(3431)) ||
                     column.startsWith(StringPool.decode(4081)))
                {
                    // For these columns the display slot selects the entrant slot directly,
                    // without grouping.
                    if (column.endsWith(StringPool.decode(4176)) || column.startsWith(StringPool.decode(4081)))
                    {
                        group = slot;
                    }

                    if (slots[group] != null)
                    {
                        if (column.startsWith(StringPool.decode(4081)))
                        {
                            return slots[group].getValue(StringPool.decode(303), 0);
                        }
                        else if (column.equals(StringPool.decode(4179)))
                        {
                            return StringPool.decode(3501) + slots[group].getValue(StringPool.decode(4162), 0);
                        }
                        else
                        {
                            return slots[group].getValue(StringPool.decode(4162), 0);
                        }
                    }
                }
                else if (column.equals(StringPool.decode(4140)) || column.equals(StringPool.decode(4151)))
                {
                    // With one pool, a time column reads the per-slot value for the display slot.
                    // With larger pools it shows the time span the pool covers.
                    if (pools == 1)
                    {
                        return getValue(StringPool.decode(3755), slot);
                    }
                    else
                    {
                        return rangeLabel(slot, cxrCount, pools);
                    }
                }
                else if (column.equals(StringPool.decode(3794)))
                {
                    if (pools == 1)
                    {
                        return getValue(column, slot);
                    }
                }
            }
        }

        // Columns not answered above are read from the entrant whose slot index equals the display
        // slot. An empty slot gives an empty string, and so does any column that is not in this
        // list.
        if (column.equals(StringPool.decode(3976)) ||
            column.equals(StringPool.decode(4188)) ||
            column.equals(StringPool.decode(3600)) ||
            column.equals(StringPool.decode(4162)) ||
            column.equals(StringPool.decode(3489)) ||
            column.equals(StringPool.decode(4048)) ||
            column.equals(StringPool.decode(3354)) ||
            column.equals(StringPool.decode(3363)) ||
            column.equals(StringPool.decode(2751)) ||
            column.equals(StringPool.decode(2762)) ||
            column.equals(StringPool.decode(4011)) ||
            column.equals(StringPool.decode(3563)) ||
            column.equals(StringPool.decode(4194)) ||
            column.equals(StringPool.decode(303)) ||
            column.equals(StringPool.decode(2594)) ||
            column.equals(StringPool.decode(2600)) ||
            column.equals(StringPool.decode(3950)) ||
            column.equals(StringPool.decode(3938)) ||
            column.equals(StringPool.decode(2678)) ||
            column.equals(StringPool.decode(3966)) ||
            column.equals(StringPool.decode(3985)))
        {
            if (slots[slot] != null)
            {
                return slots[slot].getValue(column, 0);
            }
        }

        return new String();
    }

    /**
     * The span runs from index slot*pools - 1 to that index plus pools. For example, slot 2 with
     * pools 3 gives indices 5 to 8. For slot 0 the start index is not positive, so the start time
     * comes from a column of this round. The two times are passed to dateDifference and the result
     * is formatted.
     */
    private String rangeLabel(int slot, int cxrCount, int pools)
    {
        int start = 0;
        int end = 0;
        DateUtil date = new DateUtil();
        @SuppressWarnings("unused")
        String dateFormat = new String();
        start = (int)((slot * pools) - 1);

        end = (start + pools);

        String startTime = null;
        if (start <= 0)
        {
	    startTime = (String)getValue(StringPool.decode(3845), 0);
        }
        else
        {
            startTime = timeAt(start);
        }
        String endTime = timeAt(end);

        return formatTime(date.dateDifference(startTime, endTime));
    }

    /**
     * Sums each occupied slot's primary score when rule is true and its secondary score otherwise,
     * looking only at the first slotCount slots. An empty round gives 0.0.
     */
    public final double totalScore(boolean rule)
    {
        double output = 0.0;
        for (int i = 0; i < slotCount; i++)
        {
            if (slots[i] != null)
            {
                if (rule == true)
                {
                    output += slots[i].getPrimaryScore();
                }
                else
                {
                    output += slots[i].getSecondaryScore();
                }
            }
        }
        return output;
    }

    /**
     * Keeps the first character of each name part and lowercases the rest, so "SMITH" becomes
     * "Smith". A two-part name split on the first separator is rejoined with that same separator.
     * Otherwise the second separator is tried, and only its first two parts are kept. Strings
     * shorter than two characters are returned unchanged. The separators are used as split()
     * regular expressions.
     */
    private String titleCase(String names)
    {
        String out = new String();

        if (names.length() < 2) { return names; }

        String[] first = names.trim().split(StringPool.decode(4214));
        if (first.length == 2 && first[0].length() >= 1 && first[1].length() >= 1)
        {
            String temp1 = first[0].substring(0, 1) + first[0].substring(1).toLowerCase();
            String temp2 = first[1].substring(0, 1) + first[1].substring(1).toLowerCase();
            out = temp1 + StringPool.decode(4214) + temp2;
            return out;
        }
        else
        {
            String[] second = names.trim().split(StringPool.decode(3501));
            if (second.length >= 2)
            {
                String temp1 = second[0].substring(0, 1) + second[0].substring(1).toLowerCase();
                String temp2 = second[1].substring(0, 1) + second[1].substring(1).toLowerCase();
                out = temp1 + StringPool.decode(3501) + temp2;
            }
            else
            {
               out = names.substring(0, 1) + names.substring(1).toLowerCase();
            }
            return out;
        }
    }

    public final String summary()
    {
        StringBuffer output = new StringBuffer();

        // The separator is added after every position except the last, even when the slot is
        // empty, so each entrant keeps its position. For example, three slots with only the middle
        // one filled give separator, name, separator.
        for (int i = 0; i < slotCount; i++)
        {
            if (slots[i] != null && slots[i].getTeam() != null && slots[i].getDisplayName() != null)
            {
                String team = new String();
                if (slots[i].getTeam().length() > 0)
                {
                    team = slots[i].getTeam().charAt(0) + StringPool.decode(4262);
                    output.append(team);
                }
                output.append(titleCase(slots[i].getDisplayName()));
            }
            if (i < (slotCount - 1))
            {
                output.append(StringPool.decode(4265));
            }
        }

        return output.toString();
    }

    /**
     * Fills the first empty slot below slotCount and records this round's key and the 1-based slot
     * number on the entrant. If all those slots are full, nothing changes.
     */
    public final void addEntrant(Record me)
    {
        for (int i = 0; i < slotCount; i++)
        {
            if (slots[i] == null)
            {
                me.setRoundKey("" + this.getKey());
                me.setSlotNumber(new Integer((i + 1)));
                slots[i] = me;
                break;
            }
        }
    }

    /**
     * Scans all twenty slots and clears every one that equals the entrant. The entrant's slot
     * number is reset to 0 and its round key to empty, so it no longer points at this round.
     */
    public final void removeEntrant(Record me)
    {
        for (int i = 0; i < slots.length; i++)
        {
            if (slots[i] != null && slots[i].equals(me))
            {
                slots[i] = null;
                me.setSlotNumber(new Integer(0));
                me.setRoundKey("");
            }
        }
    }

    public final void clearSlots()
    {
        for (int i = 0; i < slots.length; i++)
        {
            if (slots[i] != null)
            {
                // Each entrant's back-references are reset before its slot is cleared, so none
                // still names this round after the clear.
                slots[i].setSlotNumber(new Integer(0));
                slots[i].setRoundKey("");
                slots[i] = null;
            }
        }
    }

    protected final int indexFor(int slot)
    {
        if (paired == true)
        {
            // assumes slotID is even for left and +1 for right
            return (int)(slot/2);
        }
        else
        {
            // Maps a display slot to its position inside its pool. For example, with width 7 and 4
            // slots there are 2 per pool, so slot 5 gives 1. One per pool returns the slot
            // unchanged, and fewer than one gives -1.
            int groups = (int)((getEvent().getWidth() + 1) / slotCount);

            if (groups < 1) { return -1; }
            if (groups == 1) { return slot; }
            return (slot % groups);
        }
    }

    public final Record slotFor(int slot)
    {
        if (paired == true)
        {
            // Shifting to 1-based makes even numbers select the second entrant. So display slots
            // 1, 3 and 5 read slots[1], and 0, 2 and 4 read slots[0].
            slot = (slot + 1);

            if (slot % 2 == 0)
            {
                if (slots[1] != null)
                {
                    return slots[1];
                }
            }
            else
            {
                if (slots[0] != null)
                {
                    return slots[0];
                }
            }
        }
        else
        {
            // Uses the same pool size as lookup(), so a display slot maps to entrant slot slot /
            // pools. An empty target slot, or a pool size below one, gives null.
            int groups = (int)((getEvent().getWidth() + 1) / slotCount);

            if (groups < 1) { return null; }

            int group = 0;
            if (groups != 0) { group = slot/groups; }

            if (slots[group] != null)
            {
                return slots[group];
            }
        }

        return null;
    }

    /**
     * Swaps two slots. fromThis is a 1-based target slot, and the candidate's current slot number
     * is its source. Whatever occupies the target moves to the candidate's old slot and is
     * renumbered, or that old slot is cleared if the target was empty. The candidate then takes
     * the target. Either index outside 1..slotCount leaves everything unchanged. For example, a
     * candidate in slot 3 moved to slot 1 trades places with the entrant in slot 1.
     */
    public final void moveSlot(Record candidate, int fromThis)
    {
          fromThis = fromThis - 1;

          if (fromThis < 0 || fromThis >= slotCount) { return; }

          int toThis = candidate.getSlotNumber().intValue() - 1;

          if (toThis < 0 || toThis >= slotCount) { return; }

          if (slots[fromThis] == null)
          {
              slots[toThis] = null;
          }
          else
          {
              Record temp = slots[fromThis];
              slots[toThis] = temp;
              temp.setSlotNumber(new Integer(toThis + 1));
          }

          candidate.setSlotNumber(new Integer(fromThis + 1));
          slots[fromThis] = candidate;
    }
}
