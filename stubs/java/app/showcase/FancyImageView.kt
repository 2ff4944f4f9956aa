// Stand-in for FancyShowCaseView's FancyImageView (me.toptas.fancyshowcase), which no registry serves; Showcase draws the focus itself.
package app.showcase

class FancyImageView
