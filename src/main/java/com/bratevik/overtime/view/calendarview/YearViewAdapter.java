package com.bratevik.overtime.view.calendarview;

/** Month cells of the year view. */
abstract class YearViewAdapter extends BaseRecyclerAdapter<Month> {
}
