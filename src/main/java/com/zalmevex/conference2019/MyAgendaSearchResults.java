/*
 * Holds one immutable agenda row built by DataBaseHelperChecklist.getAgenda, either a day header
 * or an entry. Headers leave the time, title and page fields at empty or zero values.
 */
package com.zalmevex.conference2019;

/**
 * One row of the agenda list: a day header (level 1) or an entry (level 0).
 */
public class MyAgendaSearchResults {
    /**
     * 1 marks a day header and 0 marks an entry. Only these two values are produced.
     */
    private final int level;
    private final String date;
    private final String weekday;
    private final String start;
    private final String end;
    /**
     * The agenda row's pageID, used as the key for DataBaseHelperChecklist.deleteAgenda. For a
     * header it is 0.
     */
    private final Integer pageID;
    /**
     * Taken from the prePop column, which defaults to 0. The tests expect entries with prePop 1 to
     * show no delete button.
     */
    private final int prePop;
    private final String title;

    public MyAgendaSearchResults(int level, String date, String weekday, String start, String end, Integer pageID, int prePop, String title) {
        this.level = level;
        this.date = date;
        this.weekday = weekday;
        this.start = start;
        this.end = end;
        this.pageID = pageID;
        this.prePop = prePop;
        this.title = title;
    }

    public int getLevel() {
        return level;
    }

    public String getDate() {
        return date;
    }

    public String getWeekday() {
        return weekday;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public Integer getPageID() {
        return pageID;
    }

    public int getPrePop() {
        return prePop;
    }

    public String getTitle() {
        return title;
    }
}
