{
  "nextPage": "false",
  "items": [
    {
      "uid": "s7",
      "type": "traffic",
      "date": "2016-06-01 18:20:00",
      "content": "The Mountain Road is closed until 19:30."
    },
    {
      "uid": "s8",
      "type": "twitter",
      "date": "2016-06-01 17:05:00",
      "user": "@ttraces",
      "message": "Practice resumes at <b>18:20</b>. #TT2016"
    },
    {
      "uid": "s9",
      "type": "video",
      "date": "2016-06-01 16:00:00",
      "title": "Onboard lap with Colin Corlett",
      "videoImage": "@BASE@/img/picture.png",
      "url": "@BASE@/video.html"
    },
    {
      "uid": "s10",
      "type": "advert-picture",
      "date": "2016-06-01 13:00:00",
      "image": "@BASE@/img/picture.png",
      "url": "@BASE@/advert.html"
    },
    {
      "uid": "s11",
      "type": "weather",
      "date": "2016-06-01 08:00:00",
      "title": "Ronaldsway",
      "feelsLike": "12C",
      "humidity": "78%",
      "temperature": "14C",
      "visibility": "Good",
      "windDirection": "SW",
      "windSpeed": "12 mph",
      "UV": "3",
      "precipitation": "10%",
      "icon": "@BASE@/img/picture.png"
    }
  ]
}
