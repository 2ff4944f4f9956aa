package app.location

import android.app.Application
import android.location.Location
import androidx.activity.m_2
import app.avatar.dateFormat
import app.util.LatLngParser
import app.model.LocationSample
import org.json.JSONArray
import org.json.JSONObject
import fenrato.locationtracker.gpstracker.familylocator.data.ActivityStatus
import java.util.Date
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class LocationTracker2(private val context: Application, private val logger: Logger2) {
    private val tag = m_2.x("", "")

    private val pending = mutableListOf<LocationSample>()
    private var batchCount = 0
    private val history = mutableListOf<LocationSample>()

    init {
        // restore the learned jump points
        val list = ArrayList<LocationSample>()
        try {
            val array = JSONArray(FilterPrefs.historyJson)
            for (i in 0 until array.length()) {
                val jsonObject = array.getJSONObject(i)
                val location = Location(m_2.x("", ""))
                location.latitude = jsonObject.optDouble(m_2.x("", ""))
                location.longitude = jsonObject.optDouble(m_2.x("", ""))
                list.add(LocationSample(location, ActivityStatus.UNKNOWN))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        history.addAll(list)
    }


    fun log(msg: String) {
        logger.logToFile("$tag $msg")
    }

    companion object {

        @JvmStatic
        fun bearing(from: LocationSample, to: LocationSample): Float {
            val startLat: Double = from.location.latitude
            val startLon: Double = from.location.longitude
            val endLat = to.location.latitude
            val endLon = to.location.longitude
            if ((startLat == 0.0 && startLon == 0.0) || (endLat == 0.0 && endLon == 0.0)) return 0f;
            val fromLoc = Location("")
            fromLoc.latitude = startLat
            fromLoc.longitude = endLon;

            val toLoc = Location("");
            toLoc.latitude = endLat
            toLoc.longitude = endLon;

            var northDistance = fromLoc.distanceTo(toLoc)


            if (endLat - startLat < 0) {
                northDistance = -northDistance;
            }

            fromLoc.latitude = endLat;
            fromLoc.longitude = startLon;

            toLoc.latitude = endLat;
            toLoc.longitude = endLon;

            var eastDistance = toLoc.distanceTo(fromLoc);

            if (endLon - startLon < 0) {
                eastDistance = -eastDistance;
            }

            val distance:Float  = from.location.distanceTo(to.location);


            if (distance == 0f) {
                return 0f;
            } else if (northDistance == 0f) {
                return if (eastDistance > 0) 90f else 270f;
            } else if (eastDistance == 0f) {
                return if (northDistance > 0) 0f else 180f;
            }

            val angle = (180 * atan2(eastDistance.toDouble(), northDistance.toDouble())) / Math.PI;

            return ((angle + 360) % 360).toFloat()
        }

        @JvmStatic
        fun speedBetween(a: LocationSample, b: LocationSample): Double {
            val la = a.location
            val lb = b.location

            val distanceM = la.distanceTo(lb).toDouble()   // metres
            val timeMs = abs(la.time - lb.time).toDouble()

            val dtSec = timeMs / 1_000.0
            val dtHr = dtSec / 60.0 / 60.0

            // Avoid divide-by-zero if both fixes share a timestamp
            return distanceM / 1_000.0 / if (dtHr == 0.0) 1e-9 else dtHr   // km/h
        }

        @JvmStatic
        fun centroid(window: ArrayList<LocationSample>): LocationSample? {
            if (window.isEmpty()) return null

            var xs = 0.0;
            var ys = 0.0;
            var zs = 0.0;

            var sumAcc = 0.0;
            var earliest = 0L;
            var totalWeight = 0;

            for (b in window) {
                if (!(b.location.accuracy <= 100f)) continue; // skip the ones really bad.
                val latR = Math.toRadians(b.location.latitude);
                val lonR = Math.toRadians(b.location.longitude);
                xs += cos(latR) * cos(lonR);
                ys += cos(latR) * sin(lonR);
                zs += sin(latR);

                if (earliest == 0L) {
                    earliest = b.location.time;
                } else {
                    earliest = min(earliest, b.location.time);
                }

                sumAcc += b.location.accuracy;
                totalWeight++;
            }

            if (totalWeight == 0) return window[0];

            xs /= totalWeight;
            ys /= totalWeight;
            zs /= totalWeight;


            val lon = atan2(ys, xs);
            val hyp = sqrt(xs * xs + ys * ys);
            val lat = atan2(zs, hyp);

            val avgAcc = sumAcc / totalWeight;

            val cen = Location("").apply {
                latitude = Math.toDegrees(lat);
                longitude = Math.toDegrees(lon);
                accuracy = avgAcc.toFloat()
                time = earliest
            }

            return LocationSample(cen, window[0].status)
        }

        @JvmStatic
        fun countNearby(cluster: ArrayList<LocationSample>, c: LocationSample): Int {
            var count = 0;
            for (b in cluster) {
                if (b.location.distanceTo(c.location) < 1.0f) {
                    count++;
                }
            }
            return count;
        }
    }

    @Synchronized
    fun accept(sample: LocationSample?): Boolean {
        if (sample == null) return false;

        val check = validate(sample);
        log(m_2.x("", "") + check)
        if (check == 1) {
            return true;
        } else if (check == -2) {
            val jump = FilterPrefs.jumpCounter + 1
            FilterPrefs.jumpCounter = jump
            log(m_2.x("", "") + jump)
            if (jump > 2) {
                log(m_2.x("", "")); // clear the previous
                FilterPrefs.jumpCounter = 0;
                TrackerPrefs.previousTime = 0L
                TrackerPrefs.previousLatitude = 0.0
                TrackerPrefs.previousLongitude = 0.0
                TrackerPrefs.previousAccuracy = 0f
                TrackerPrefs.previousStatusCode = ActivityStatus.UNKNOWN.code
                return false;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 1 = accepted
     * -1 = rejected, old sample
     * -2 = rejected, too fast for its accuracy
     * -3 = rejected, still noise
     * -4 = rejected, jump
     */
    fun validate(sample: LocationSample): Int {
        val prev = TrackerPrefs.readLocation();
        val prevPrev = Location(m_2.x("", "")).apply {
            latitude = TrackerPrefs.previousLatitude;
            longitude = TrackerPrefs.previousLongitude;
            time = TrackerPrefs.previousTime;
            accuracy = TrackerPrefs.previousAccuracy
        }.let {
            LocationSample(
                it,
                ActivityStatus.fromCode(TrackerPrefs.previousStatusCode)
            )
        };

        log(m_2.x("", "") + sample + m_2.x("", "") + prev + m_2.x(
            "", ""
        ) + prevPrev
        )

        // bypass checks for first run.
        if ((prev.location.latitude == 0.0 && prev.location.longitude == 0.0) ||
            (prevPrev.location.latitude == 0.0 && prevPrev.location.longitude == 0.0)
        ) return 1;


        var a = true;
        if (sample.location.time < prev.location.time) {
            a = false;
            val sampleDate = dateFormat.format(Date(sample.location.time));
            val prevDate = dateFormat.format(Date(prev.location.time));
            log(m_2.x("", "") + sampleDate + m_2.x(
                "", ""
            ) + prevDate + "]");
        }

        if (!a) {
            return -1;
        }


        // speed check against both previous fixes
        var b = true;
        val kmhSpeedGeo = speedBetween(sample, prev);
        val kmhSpeedAll = speedBetween(sample, prevPrev);
        if (kmhSpeedGeo <= 400 || kmhSpeedAll <= 400) {
            b = true;
        } else {
            // too fast: keep it only if its accuracy is usable and an earlier fix was inaccurate
            b = !(sample.location.accuracy > 500f || prev.location.accuracy < 100f && prevPrev.location.accuracy < 100f);
        }

        if (!b) {
            return -2;
        }


        var c = true;

        // only fixes reported while still are checked for accuracy noise
        if (sample.status == ActivityStatus.STILL) {
            val sv2 = sample.location.accuracy.toDouble();
            val lv2 = prev.location.accuracy.toDouble();
            val vv2 = prevPrev.location.accuracy.toDouble();
            if (!(sv2 > 100) && !(lv2 > 100) && !(vv2 > 100)) {
                // all three fixes are accurate enough
                c = true;
                log(m_2.x("", ""))
            } else {
                // keep the newer fix only if it is at least as accurate as the last one or more accurate than the one before
                c = sv2 <= lv2 || sv2 < vv2;
            }
        } else {
            c = true;
            log(m_2.x("", ""))
        }

        // first noise check
        if (!c) {
            log(m_2.x("", ""))
            return -3
        }

        var m2: Boolean = false;
        var m3: Boolean


        // second noise check: a still fix that moved more than 15 m is a known jump if it lies within 1 m of a history point.
        if (sample.status == ActivityStatus.STILL && prev.status == ActivityStatus.STILL &&
            !(prev.location.distanceTo(sample.location) <= 15f)
        ) {
            try {
                for (historic in history) {
                    val here = Location("")
                    here.latitude = sample.location.latitude
                    here.longitude = sample.location.longitude
                    val there = Location("")
                    there.latitude = historic.location.latitude
                    there.longitude = historic.location.longitude
                    val historicSprinkle = here.distanceTo(there)
                    if (historicSprinkle <= 1f) {
                        m2 = true;
                        break;
                    }
                }
            } catch (e: Exception) {
            }
        }

        if (!m2) {
            // three still fixes where the middle one lies more than 150 m away from the two others, which are within 15 m of each other
            c = false;
            if (sample.status == ActivityStatus.STILL && prev.status == ActivityStatus.STILL && prevPrev.status == ActivityStatus.STILL) {
                val n1: Float = prev.location.distanceTo(prevPrev.location);
                val p1: Float = sample.location.distanceTo(prev.location);
                val n2: Float = sample.location.distanceTo(prevPrev.location);
                c = n1 > 150f && p1 > 150f && n2 < 15f;
            }

            if (!c) {
                batchCount = 0
                pending.clear();
                log(m_2.x("", ""))
                m3 = false;
            } else {
                if (batchCount == 0) {
                    pending.add(prevPrev);
                    pending.add(prev)
                }
                pending.add(sample);
                batchCount++;
                if (batchCount < 4) {
                    m3 = false;
                    log(m_2.x("", ""));
                } else {
                    val best: LocationSample?
                    if (pending.size < 2) {
                        best = null;
                        log(m_2.x("", ""));
                    } else {
                        val earliest = pending.first();
                        val near = ArrayList<LocationSample>()
                        val far = ArrayList<LocationSample>()
                        for (s in pending) {
                            val dist = earliest.location.distanceTo(s.location)
                            if (dist < 15f) near.add(s)
                            else if (dist > 150f) far.add(s)
                        }
                        best = if (near.size < 2 || far.size < 2) {
                            log(m_2.x("", ""));
                            null
                        } else {
                            val centroidNear = centroid(near)
                            val centroidFar = centroid(far)
                            if (centroidNear == null || centroidFar == null) {
                                null
                            } else {
                                val nearCount = countNearby(near, centroidNear)
                                val farCount = countNearby(far, centroidFar)
                                if (nearCount == 0 && farCount == 0) {
                                    log(m_2.x("", ""));
                                    null
                                } else {
                                    if (nearCount > farCount) centroidNear else if (farCount > nearCount) centroidFar else null
                                }
                            }
                        }
                    }
                    batchCount = 0;
                    pending.clear()
                    if (best != null) {
                        history.add(best);
                        LatLngParser.logEvent(
                            context,
                            m_2.x("", ""),
                            m_2.x("", "")
                        )
                        // persist the learned jump points
                        try {
                            val array = JSONArray()
                            for (s in history) {
                                val item = JSONObject()
                                item.put(m_2.x("", ""), s.location.latitude)
                                item.put(m_2.x("", ""), s.location.longitude)
                                array.put(item)
                            }
                            FilterPrefs.historyJson = array.toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        m3 = true;
                        log(m_2.x("", ""));
                    } else {
                        m3 = false;
                        log(m_2.x("", ""));
                    }
                }
            }
        } else {
            batchCount = 0;
            pending.clear()
            m3 = true;
            log(m_2.x("", ""));
        }

        // a detected jump rejects the fix
        if (m3) {
            log(m_2.x("", ""))
            return -4
        }

        val epsilon = 1_000L // 1 s
        val dtA1 = (abs(sample.location.time - prev.location.time) / epsilon).coerceAtLeast(1).toFloat()
        val dtB = (abs(prev.location.time - prevPrev.location.time) / epsilon).coerceAtLeast(1).toFloat()

        val distA = prev.location.distanceTo(sample.location)
        val speedA = distA / dtA1
        val speedB = prev.location.distanceTo(prevPrev.location) / dtB
        val avgDt = (dtA1 + dtB) / 2f

        // change of speed between the two legs per second
        val diff: Float = if (speedA <= 0f || speedB <= 0f) 0f else abs(speedB - speedA) / avgDt

        val prevBearing = bearing(prevPrev, prev)
        val currentBearing = bearing(prev, sample)
        val bearingDelta = abs(prevBearing - currentBearing).let { if (it > 180f) 360f - it else it }
        log(m_2.x("", "") + diff + m_2.x(
            "", ""
        ) + distA + m_2.x("", "") + bearingDelta);

        val jump = 1f
        val distMin = 10_000f
        val angleMax = 120f

        if ((diff > jump && distA > distMin) || (diff > 10 && bearingDelta > angleMax)) {
            log(m_2.x("", ""))
            return -4
        }

        log(m_2.x("", ""))
        return 1
    }
}
