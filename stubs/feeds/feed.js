{
  "nextPage": "feed2.js",
  "items": [
    {
      "uid": "s1",
      "type": "comment",
      "date": "2016-06-02 15:40:00",
      "title": "Senior TT under way",
      "text": "The riders are away from Glencrutchery Road in perfect conditions."
    },
    {
      "uid": "s2",
      "type": "lap",
      "date": "2016-06-02 15:30:00",
      "description": "Lap 1: A. Quayle 17:12.418 (131.568 mph)"
    },
    {
      "uid": "s3",
      "type": "picture",
      "date": "2016-06-02 15:10:00",
      "caption": "Ballaugh Bridge",
      "description": "Airborne at Ballaugh on the opening lap.",
      "image": "@BASE@/img/picture.png"
    },
    {
      "uid": "s4",
      "type": "result",
      "date": "2016-06-02 14:50:00",
      "description": "Supersport Race 2: 1. B. Kewley 2. A. Quayle 3. C. Corlett"
    },
    {
      "uid": "s5",
      "type": "news",
      "date": "2016-06-02 12:15:00",
      "title": "Record crowd on <b>Mad Sunday</b>",
      "summary": "Thousands lined the Mountain Course &amp; the promenade.",
      "content": "<p>Thousands of fans lined the Mountain Course on Sunday.</p>",
      "image": "@BASE@/img/picture.png",
      "url": "@BASE@/news.html"
    },
    {
      "uid": "s6",
      "type": "weather",
      "date": "2016-06-02 09:00:00",
      "title": "Douglas forecast",
      "today": "Sunny spells, light westerly wind, 17C.",
      "tonight": "Clear and dry, 9C."
    }
  ]
}
