package app.location

import fenrato.locationtracker.gpstracker.familylocator.utils.PhotoPicker

/** Held by a PhotoPicker; keeps the picker it belongs to. */
class DismissListener(val picker: PhotoPicker)
