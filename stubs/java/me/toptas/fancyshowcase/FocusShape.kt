// Stand-in for FancyShowCaseView's FocusShape (me.toptas.fancyshowcase:fancyshowcaseview), which no registry serves.
package me.toptas.fancyshowcase

enum class FocusShape { CIRCLE, ROUNDED_RECTANGLE }
