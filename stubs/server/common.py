"""Shared pieces of the backend stand-in: the route table, the loaded data and the helpers that read
request values (lists, "start_end" ranges, paging) the way the app writes them."""
import calendar
import math
import re
from datetime import date, datetime, timedelta

DATA = {}
ROUTES = {}


def route(*paths):
    def register(fn):
        for path in paths:
            ROUTES[path] = fn
        return fn
    return register


class Raw:
    """A non-JSON answer: bytes with their content type (pages, images, files); an empty body for
    a record that does not exist (Gson then gives the caller null, as with the real API)."""

    def __init__(self, body=b"", content_type="application/json;charset=utf-8", status=200, headers=None):
        self.body, self.content_type, self.status, self.headers = body, content_type, status, headers or {}


SHIFT = [0]  # days that move every date of the data file up to today (set by shift_to_today)


def shift_to_today(written):
    """Moves the data's dates forward by the days since the data file was written: the screens ask
    for windows that end today, and the data would otherwise age."""
    SHIFT[0] = max(0, (date.today() - datetime.strptime(written, "%Y-%m-%d").date()).days)


def day(text):
    return datetime.strptime(text, "%Y-%m-%d").date() + timedelta(days=SHIFT[0])


def millis(d):
    if isinstance(d, str):
        d = day(d)
    return int(datetime(d.year, d.month, d.day).timestamp() * 1000)


def add_months(d, n):
    m = d.month - 1 + n
    y, m = d.year + m // 12, m % 12 + 1
    return date(y, m, min(d.day, calendar.monthrange(y, m)[1]))


def month_end(y, m):
    return add_months(date(y, m, 1), 1) - timedelta(days=1)


def split_list(value):
    """Comma lists, with the ASCII or the full-width comma; items trimmed ("纯办公 " is sent)."""
    return [v.strip() for v in re.split("[,，]", value or "") if v.strip()]


DATE_AT_END = re.compile(r"(\d{4})(?:-(\d{1,2}))?(?:-(\d{1,2}))?$")


def bound(text, last):
    """One side of a range at its own granularity (yyyy, yyyy-M, yyyy-MM-dd): its first day, or its
    last day when last is true. The date-like tail is used, so the malformed
    "yyyy-MM-yyyy-MM-dd" the report screen sends reads as its final date."""
    m = DATE_AT_END.search(text.strip())
    if not m:
        return None
    y, mo, d = int(m.group(1)), m.group(2), m.group(3)
    if d:
        return date(y, int(mo), int(d))
    if mo:
        return month_end(y, int(mo)) if last else date(y, int(mo), 1)
    return date(y, 12, 31) if last else date(y, 1, 1)


def parse_range(value):
    """"start_end" (or "start至end"), either side may be empty; a single value is its own range; None
    when the parameter is empty. Read literally: the list screens' "_<date N days ago>" means up to
    that date."""
    if not value or not value.strip():
        return None
    lo, sep, hi = value.replace("至", "_").partition("_")
    if not sep:
        hi = lo
    return bound(lo, False) if lo.strip() else None, bound(hi, True) if hi.strip() else None


def in_range(d, rng):
    if rng is None:
        return True
    if d is None:
        return False
    lo, hi = rng
    return (lo is None or d >= lo) and (hi is None or d <= hi)


def distance(lat1, lng1, lat2, lng2):
    """Great-circle distance in metres (haversine, mean Earth radius)."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lng2 - lng1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * 6371008.8 * math.asin(math.sqrt(a))


def num(value, default=0.0):
    try:
        return float(value)
    except (TypeError, ValueError):
        return default


def page(rows, req, size=20):
    """Slices by pageNum (from 1) and prePageNum; answers {total, rows} with the full count."""
    n = max(1, int(num(req.param("prePageNum"), size)))
    p = max(1, int(num(req.param("pageNum"), 1)))
    return {"total": len(rows), "rows": rows[(p - 1) * n:p * n]}


def sort_rows(rows, sorts):
    """sorts is "<field> desc|asc", as the app sends it; rows without the field go last."""
    field, _, order = (sorts or "").strip().partition(" ")
    if not field:
        return rows
    have = [r for r in rows if r.get(field) is not None]
    have.sort(key=lambda r: r[field], reverse=order.strip().lower() == "desc")
    return have + [r for r in rows if r.get(field) is None]


def r2(x):
    return round(x, 2)
